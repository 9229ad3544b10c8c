/*
 * Binds the withdrawal preview layout's required views into one object of final, typed references,
 * so a screen can reach each widget without its own lookups. Both inflate overloads end in bind,
 * and a caller can also pass an already inflated root to bind directly. bind looks up every
 * required child by id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names that id. Otherwise it hands all the found views to the private constructor,
 * which only stores them. The object keeps no other state.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;
import com.pelbenia.exchange.ui.customview.SelectPaymentMethodView;

/**
 * The root is a FrameLayout, and every public field is non-null once construction succeeds,
 * because bind reaches the constructor only after each lookup has returned a view.
 */
public final class FragmentWithdrawalPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCheckBox cbTerms;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialCardView cvSellDetails;

  /**
   * Unlike the other fields, this one is not a View. bind wraps the view found under
   * full_screen_loading_view in a ViewPelbeniaLoadingBinding before storing it here.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding fullScreenLoadingView;

  @NonNull
  public final CryptoCurrencyIconView ivCrypto;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvAchWarning;

  @NonNull
  public final TextView tvCryptoValue;

  @NonNull
  public final TextView tvExtraFeeTitle;

  @NonNull
  public final TextView tvExtraFeeValue;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvRateValue;

  @NonNull
  public final TextView tvSubtotalTitle;

  @NonNull
  public final TextView tvSubtotalValue;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTermsConditionsLink;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvYourOrder;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final SelectPaymentMethodView viewPaymentMethod;

  @NonNull
  public final LinearLayout viewTerms;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null. The constructor runs no checks of its own.
   */
  private FragmentWithdrawalPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialCheckBox cbTerms,
      @NonNull ConstraintLayout content, @NonNull MaterialCardView cvSellDetails,
      @NonNull ViewPelbeniaLoadingBinding fullScreenLoadingView,
      @NonNull CryptoCurrencyIconView ivCrypto, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvAchWarning, @NonNull TextView tvCryptoValue,
      @NonNull TextView tvExtraFeeTitle, @NonNull TextView tvExtraFeeValue,
      @NonNull TextView tvRateTitle, @NonNull TextView tvRateValue,
      @NonNull TextView tvSubtotalTitle, @NonNull TextView tvSubtotalValue,
      @NonNull TextView tvTermsConditions, @NonNull TextView tvTermsConditionsLink,
      @NonNull TextView tvTotalTitle, @NonNull TextView tvTotalValue,
      @NonNull TextView tvYourOrder, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull SelectPaymentMethodView viewPaymentMethod, @NonNull LinearLayout viewTerms) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbTerms = cbTerms;
    this.content = content;
    this.cvSellDetails = cvSellDetails;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.ivCrypto = ivCrypto;
    this.toolbar = toolbar;
    this.tvAchWarning = tvAchWarning;
    this.tvCryptoValue = tvCryptoValue;
    this.tvExtraFeeTitle = tvExtraFeeTitle;
    this.tvExtraFeeValue = tvExtraFeeValue;
    this.tvRateTitle = tvRateTitle;
    this.tvRateValue = tvRateValue;
    this.tvSubtotalTitle = tvSubtotalTitle;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTermsConditionsLink = tvTermsConditionsLink;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvYourOrder = tvYourOrder;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewTerms = viewTerms;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, the type that bind casts the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies LayoutParams for the root and nothing is
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentWithdrawalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. When parent is given, it only supplies LayoutParams
    // for the root here, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_withdrawal_preview, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails the same
    // way as a root passed straight to bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout whose descendants include every id below.
   * Otherwise the final cast fails, or a NullPointerException names the first missing id.
   */
  @NonNull
  public static FragmentWithdrawalPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw. The label shares its name with the later String local, but labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its result takes the local's declared type, so a view of another class under this
      // id throws ClassCastException.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if btn_confirm is found but cb_terms is not, id still holds R.id.cb_terms at the
      // break. The message then names cb_terms, and no later id is checked.
      id = R.id.cb_terms;
      MaterialCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_sell_details;
      MaterialCardView cvSellDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvSellDetails == null) {
        break missingId;
      }

      id = R.id.full_screen_loading_view;
      View fullScreenLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoadingView == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is known to be present, and before
      // iv_crypto and the remaining ids are looked up.
      ViewPelbeniaLoadingBinding binding_fullScreenLoadingView = ViewPelbeniaLoadingBinding.bind(fullScreenLoadingView);

      id = R.id.iv_crypto;
      CryptoCurrencyIconView ivCrypto = ViewBindings.findChildViewById(rootView, id);
      if (ivCrypto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ach_warning;
      TextView tvAchWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAchWarning == null) {
        break missingId;
      }

      id = R.id.tv_crypto_value;
      TextView tvCryptoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoValue == null) {
        break missingId;
      }

      id = R.id.tv_extra_fee_title;
      TextView tvExtraFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_extra_fee_value;
      TextView tvExtraFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      TextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValue == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_title;
      TextView tvSubtotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_value;
      TextView tvSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalValue == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions_link;
      TextView tvTermsConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditionsLink == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_your_order;
      TextView tvYourOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOrder == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_payment_method;
      SelectPaymentMethodView viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_terms;
      LinearLayout viewTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewTerms == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The FrameLayout cast is the only check
      // on the root's own type.
      return new FragmentWithdrawalPreviewBinding((FrameLayout) rootView, btnConfirm, cbTerms,
          content, cvSellDetails, binding_fullScreenLoadingView, ivCrypto, toolbar, tvAchWarning,
          tvCryptoValue, tvExtraFeeTitle, tvExtraFeeValue, tvRateTitle, tvRateValue, tvSubtotalTitle,
          tvSubtotalValue, tvTermsConditions, tvTermsConditionsLink, tvTotalTitle, tvTotalValue,
          tvYourOrder, viewLine1, viewLine2, viewPaymentMethod, viewTerms);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an unchecked NullPointerException, so a missing view never yields a partly filled
    // or null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
