/*
 * Builds the typed view binding for the residential-address layout
 * (R.layout.fragment_residential_address). It follows the same path as the other bindings here:
 * inflate produces the root, optionally adds it to a parent, and passes it to bind. bind resolves
 * each ID in order, wraps the included loading layout in its own binding, and throws naming the
 * first ID it misses. The result keeps final references to the address form's inputs, toolbar and
 * confirm button, and the root must be a FrameLayout.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.R;

/**
 * Instances exist only through bind, since the constructor is private. A held instance therefore
 * has every lookup already satisfied.
 */
public final class FragmentResidentialAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCardView cvForm;

  /**
   * Unlike the other inputs, this field is a MaterialAutoCompleteTextView, so it carries
   * AutoCompleteTextView's adapter and dropdown API rather than being a plain text field.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSection1;

  /**
   * This is a nested binding for the included loading layout, not a View.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding viewLoading;

  private FragmentResidentialAddressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialCardView cvForm,
      @NonNull MaterialAutoCompleteTextView etAddress, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etCountry, @NonNull TextInputEditText etPostalCode,
      @NonNull TextInputEditText etState, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilPostalCode, @NonNull TextInputLayout tilState,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvSection1,
      @NonNull ViewPelbeniaLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvForm = cvForm;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilPostalCode = tilPostalCode;
    this.tilState = tilState;
    this.toolbar = toolbar;
    this.tvSection1 = tvSection1;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout params. With false, inflate returns this
    // layout's root, which bind requires; attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_residential_address, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidentialAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set. For example,
    // when et_city and et_state are both absent, only et_city is reported.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cv_form;
      MaterialCardView cvForm = ViewBindings.findChildViewById(rootView, id);
      if (cvForm == null) {
        break missingId;
      }

      id = R.id.et_address;
      MaterialAutoCompleteTextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_postal_code;
      TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_section_1;
      TextView tvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1 == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // The include root is fetched as a plain View; its children are resolved by
      // ViewPelbeniaLoadingBinding.bind on the next line.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewPelbeniaLoadingBinding binding_viewLoading = ViewPelbeniaLoadingBinding.bind(viewLoading);

      // The cast to FrameLayout happens only here, after all lookups have succeeded.
      return new FragmentResidentialAddressBinding((FrameLayout) rootView, btnConfirm, cvForm,
          etAddress, etCity, etCountry, etPostalCode, etState, tilAddress, tilCity, tilCountry,
          tilPostalCode, tilState, toolbar, tvSection1, binding_viewLoading);
    }
    // This runs only after a break. id holds the failed ID, and getResourceName turns it into a
    // readable package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
