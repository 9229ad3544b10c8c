/*
 * Builds the typed view binding for the personal-information layout
 * (R.layout.fragment_personal_information). Both inflate overloads inflate that layout, optionally
 * add it to a parent, and hand the root to bind. bind looks up each required child by ID in a
 * fixed order and wraps the included loading layout in its own binding. It then either builds the
 * object through the private constructor or throws, naming the first ID it could not find. Every
 * field is final and set once, so a binding keeps the views that were in the tree when bind ran.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.R;
import com.pelbenia.registration.ui.views.EnterSsnView;

/**
 * The constructor is private, so instances come only from bind. bind reaches the constructor only
 * after each lookup returned a non-null view, which means a held instance has every field filled.
 */
public final class FragmentPersonalInformationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Because of the cast in bind, the layout's outermost view must be
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnInfoSsn;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextInputEditText etDay;

  @NonNull
  public final TextInputEditText etFullSsn;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMonth;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNationality;

  @NonNull
  public final TextInputEditText etYear;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout tilDay;

  @NonNull
  public final TextInputLayout tilFullSsn;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilYear;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvSection3;

  @NonNull
  public final EnterSsnView viewEnterSsn;

  /**
   * This holds a nested binding rather than a View. Code that touches the included loading layout
   * goes through this object instead of looking views up again.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding viewLoading;

  /**
   * Only stores references and checks nothing. Its single caller, bind, guarantees that all
   * arguments are non-null and come from the same view tree.
   */
  private FragmentPersonalInformationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnInfoSsn,
      @NonNull ScrollView content, @NonNull TextInputEditText etDay,
      @NonNull TextInputEditText etFullSsn, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMonth, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNationality, @NonNull TextInputEditText etYear,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextInputLayout tilDay,
      @NonNull TextInputLayout tilFullSsn, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMonth, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNationality, @NonNull TextInputLayout tilYear,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvSection1, @NonNull TextView tvSection2,
      @NonNull TextView tvSection3, @NonNull EnterSsnView viewEnterSsn,
      @NonNull ViewPelbeniaLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnInfoSsn = btnInfoSsn;
    this.content = content;
    this.etDay = etDay;
    this.etFullSsn = etFullSsn;
    this.etLastName = etLastName;
    this.etMonth = etMonth;
    this.etName = etName;
    this.etNationality = etNationality;
    this.etYear = etYear;
    this.loadingIndicator = loadingIndicator;
    this.tilDay = tilDay;
    this.tilFullSsn = tilFullSsn;
    this.tilLastName = tilLastName;
    this.tilMonth = tilMonth;
    this.tilName = tilName;
    this.tilNationality = tilNationality;
    this.tilYear = tilYear;
    this.toolbar = toolbar;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvSection3 = tvSection3;
    this.viewEnterSsn = viewEnterSsn;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's XML layout params are built for that parent type.
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    // Passing true with a null parent throws NullPointerException at addView. Attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before binding, so if bind throws for a missing ID, the root has already
    // been placed in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // A break from anywhere in this block skips the return and lands on the throw. The lookup
    // order therefore decides which ID gets reported. For example, if both et_day and til_day are
    // absent, only et_day is named, because it is checked first.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_info_ssn;
      MaterialButton btnInfoSsn = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoSsn == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_day;
      TextInputEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_full_ssn;
      TextInputEditText etFullSsn = ViewBindings.findChildViewById(rootView, id);
      if (etFullSsn == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_month;
      TextInputEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nationality;
      TextInputEditText etNationality = ViewBindings.findChildViewById(rootView, id);
      if (etNationality == null) {
        break missingId;
      }

      id = R.id.et_year;
      TextInputEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_day;
      TextInputLayout tilDay = ViewBindings.findChildViewById(rootView, id);
      if (tilDay == null) {
        break missingId;
      }

      id = R.id.til_full_ssn;
      TextInputLayout tilFullSsn = ViewBindings.findChildViewById(rootView, id);
      if (tilFullSsn == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_month;
      TextInputLayout tilMonth = ViewBindings.findChildViewById(rootView, id);
      if (tilMonth == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_nationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.til_year;
      TextInputLayout tilYear = ViewBindings.findChildViewById(rootView, id);
      if (tilYear == null) {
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

      id = R.id.tv_section_2;
      TextView tvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection2 == null) {
        break missingId;
      }

      id = R.id.tv_section_3;
      TextView tvSection3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection3 == null) {
        break missingId;
      }

      id = R.id.view_enter_ssn;
      EnterSsnView viewEnterSsn = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterSsn == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // The included loading layout is first found as a plain View, because its contents are
      // resolved by its own binding class in the next step.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The include root is wrapped in its own binding. The resulting object, not the raw View, is
      // what gets stored in viewLoading.
      ViewPelbeniaLoadingBinding binding_viewLoading = ViewPelbeniaLoadingBinding.bind(viewLoading);

      // If the inflated root is some other ViewGroup, this cast throws ClassCastException after
      // all lookups have already succeeded.
      return new FragmentPersonalInformationBinding((FrameLayout) rootView, btnConfirm, btnInfoSsn,
          content, etDay, etFullSsn, etLastName, etMonth, etName, etNationality, etYear,
          loadingIndicator, tilDay, tilFullSsn, tilLastName, tilMonth, tilName, tilNationality,
          tilYear, toolbar, tvSection1, tvSection2, tvSection3, viewEnterSsn, binding_viewLoading);
    }
    // The local variable missingId and the block label share a name legally, because Java keeps
    // labels and variables in separate namespaces. getResourceName returns the package:type/entry
    // form, so a missing confirm button is reported as a name ending in ":id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, is what lets every public
    // field be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
