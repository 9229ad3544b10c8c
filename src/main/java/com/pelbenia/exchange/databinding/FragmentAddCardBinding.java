/*
 * Binds the add-card screen under one ConstraintLayout root: the toolbar, the number, expiry and
 * CVV fields (each as a TextInputLayout plus its TextInputEditText), a separate error text for the
 * card number, the confirm button and a progress indicator. Construction runs inflate, then bind,
 * then the private constructor. bind checks ten ids in the fixed order of the fields and stops at
 * the first absent one, so a binding exists only when all of its views are present. The layout and
 * the edit text are held apart because the TextInputLayoutExtensions helpers take the layout and
 * reach the text through its editText.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
 * Views of fragment_add_card: card number, expiry and CVV.
 */
public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputEditText etCardNumber;

  /**
   * A plain TextView, not the TextInputLayout's own error slot; showErrorState changes only the
   * frame and the end icon, so a message here is shown or hidden separately from them.
   */
  @NonNull
  public final TextView tvCardNumberError;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputEditText etCvv;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull PelbeNiaToolbar toolbar, @NonNull TextInputLayout tilCardNumber, @NonNull TextInputEditText etCardNumber, @NonNull TextView tvCardNumberError, @NonNull TextInputLayout tilDate, @NonNull TextInputEditText etDate, @NonNull TextInputLayout tilCvv, @NonNull TextInputEditText etCvv, @NonNull MaterialButton btnConfirm, @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tilCardNumber = tilCardNumber;
    this.etCardNumber = etCardNumber;
    this.tvCardNumberError = tvCardNumberError;
    this.tilDate = tilDate;
    this.etDate = etDate;
    this.tilCvv = tilCvv;
    this.etCvv = etCvv;
    this.btnConfirm = btnConfirm;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added at most once, by the explicit
    // addView below when attachToParent is true; a null parent with attachToParent true fails at
    // that addView.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing, only the first one, counting
      // from toolbar, is named in the exception.
      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }
      id = R.id.et_card_number;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }
      id = R.id.tv_card_number_error;
      TextView tvCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberError == null) {
        break missingId;
      }
      id = R.id.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }
      id = R.id.et_date;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }
      id = R.id.til_cvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }
      id = R.id.et_cvv;
      TextInputEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // For example, a layout without loading_indicator passes the nine earlier checks, breaks
      // here with id = R.id.loading_indicator, and bind throws "Missing required view with ID: "
      // followed by that id's resource name.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, toolbar, tilCardNumber, etCardNumber, tvCardNumberError, tilDate, etDate, tilCvv, etCvv, btnConfirm, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
