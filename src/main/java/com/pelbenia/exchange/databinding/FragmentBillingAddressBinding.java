/*
 * Binds the billing-address form under a ConstraintLayout root: the toolbar, then seven text
 * fields (first name, last name, address, city, state, postal code, country), each as a
 * TextInputLayout with its TextInputEditText, then a confirm button and a progress indicator.
 * Views come from inflate, which hands the root to bind. bind resolves all seventeen ids one by
 * one, and the private constructor runs only when every lookup found a view, so no field is ever
 * null. Holding each layout and edit text as a pair lets the TextInputLayoutExtensions helpers
 * mark a layout as wrong while the text is read from the edit text.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;

/**
 * Views of fragment_billing_address: the card holder and the address the card is billed to.
 */
public final class FragmentBillingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Each til field is what showErrorState and showErrorStateForPasswordField take; the error frame
   * is drawn by swapping the background of the layout's editText, which the helper reaches through
   * the layout rather than through the et field.
   */
  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private FragmentBillingAddressBinding(@NonNull ConstraintLayout rootView, @NonNull PelbeNiaToolbar toolbar, @NonNull TextInputLayout tilName, @NonNull TextInputEditText etName, @NonNull TextInputLayout tilLastName, @NonNull TextInputEditText etLastName, @NonNull TextInputLayout tilAddress, @NonNull TextInputEditText etAddress, @NonNull TextInputLayout tilCity, @NonNull TextInputEditText etCity, @NonNull TextInputLayout tilState, @NonNull TextInputEditText etState, @NonNull TextInputLayout tilPostalCode, @NonNull TextInputEditText etPostalCode, @NonNull TextInputLayout tilCountry, @NonNull TextInputEditText etCountry, @NonNull MaterialButton btnConfirm, @NonNull CircularProgressIndicator loadingIndicator) {
    // The constructor only stores the views; being private, it is reached only through bind, after
    // every check has passed.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tilName = tilName;
    this.etName = etName;
    this.tilLastName = tilLastName;
    this.etLastName = etLastName;
    this.tilAddress = tilAddress;
    this.etAddress = etAddress;
    this.tilCity = tilCity;
    this.etCity = etCity;
    this.tilState = tilState;
    this.etState = etState;
    this.tilPostalCode = tilPostalCode;
    this.etPostalCode = etPostalCode;
    this.tilCountry = tilCountry;
    this.etCountry = etCountry;
    this.btnConfirm = btnConfirm;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes are dropped
    // and the caller must supply layout params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation never attaches; the following addView attaches once
    // when asked, and needs a non-null parent or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingAddressBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    // The label lets each failed lookup jump straight to the error path below, skipping the
    // remaining lookups and the constructor.
    missingId: {
      // Order follows the fields: for a layout lacking both et_city and et_country, the checks
      // stop at et_city, so only that id is reported, and et_country shows up as missing only once
      // et_city is present.
      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }
      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }
      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }
      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }
      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }
      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }
      id = R.id.til_state;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }
      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }
      id = R.id.til_postal_code;
      TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }
      id = R.id.et_postal_code;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }
      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }
      id = R.id.et_country;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast requires the inflated root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBillingAddressBinding((ConstraintLayout) rootView, toolbar, tilName, etName, tilLastName, etLastName, tilAddress, etAddress, tilCity, etCity, tilState, etState, tilPostalCode, etPostalCode, tilCountry, etCountry, btnConfirm, loadingIndicator);
    }
    // getResourceName turns the stored int back into a "package:id/entry" string, for example one
    // ending in id/et_postal_code when that view is absent; it needs rootView's resources to
    // resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
