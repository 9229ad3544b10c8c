/*
 * Binds the fragment_sell_details layout to 31 typed fields under a CoordinatorLayout root: cards,
 * a scroll container, a toolbar, text views, custom payment and crypto views, and two plain views.
 * inflate creates the tree, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up every view once, in a fixed order, and passes them to the private constructor. A
 * missing ID stops the lookups and produces a NullPointerException naming that ID. A view of the
 * wrong class produces a ClassCastException.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.ui.customview.AchPaymentDetailsView;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CreditCardView;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so the view
 * references cannot be swapped after binding.
 */
public final class FragmentSellDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to CoordinatorLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final MaterialCardView cvBuyCrypto;

  @NonNull
  public final MaterialCardView cvBuyToId;

  @NonNull
  public final MaterialCardView cvDetails;

  @NonNull
  public final MaterialCardView cvOrderId;

  @NonNull
  public final MaterialCardView cvSellStatus;

  @NonNull
  public final MaterialCardView cvTimestamp;

  @NonNull
  public final AppCompatImageView icStatus;

  @NonNull
  public final CircularProgressIndicator initialLoadingIndicator;

  @NonNull
  public final CryptoCurrencyIconView ivCrypto;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvCryptoAmount;

  @NonNull
  public final TextView tvCryptoTransactionId;

  @NonNull
  public final TextView tvCryptoTransactionIdTitle;

  @NonNull
  public final TextView tvExtraFeeTitle;

  @NonNull
  public final TextView tvExtraFeeValue;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvRateValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotalTitle;

  @NonNull
  public final TextView tvSubtotalValue;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTimestampTitle;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvWithdrawTo;

  @NonNull
  public final AchPaymentDetailsView viewAchDetails;

  @NonNull
  public final CreditCardView viewCardDetails;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Performs no checks and takes the 31 views in field order; many arguments share the TextView
   * type, so two of them swapped would still compile, and the order must match the call in bind.
   */
  private FragmentSellDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView content, @NonNull MaterialCardView cvBuyCrypto,
      @NonNull MaterialCardView cvBuyToId, @NonNull MaterialCardView cvDetails,
      @NonNull MaterialCardView cvOrderId, @NonNull MaterialCardView cvSellStatus,
      @NonNull MaterialCardView cvTimestamp, @NonNull AppCompatImageView icStatus,
      @NonNull CircularProgressIndicator initialLoadingIndicator,
      @NonNull CryptoCurrencyIconView ivCrypto, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvCryptoAmount, @NonNull TextView tvCryptoTransactionId,
      @NonNull TextView tvCryptoTransactionIdTitle, @NonNull TextView tvExtraFeeTitle,
      @NonNull TextView tvExtraFeeValue, @NonNull TextView tvOrderId,
      @NonNull TextView tvRateTitle, @NonNull TextView tvRateValue, @NonNull TextView tvStatus,
      @NonNull TextView tvSubtotalTitle, @NonNull TextView tvSubtotalValue,
      @NonNull TextView tvTimestamp, @NonNull TextView tvTimestampTitle,
      @NonNull TextView tvTotalTitle, @NonNull TextView tvTotalValue,
      @NonNull TextView tvWithdrawTo, @NonNull AchPaymentDetailsView viewAchDetails,
      @NonNull CreditCardView viewCardDetails, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.content = content;
    this.cvBuyCrypto = cvBuyCrypto;
    this.cvBuyToId = cvBuyToId;
    this.cvDetails = cvDetails;
    this.cvOrderId = cvOrderId;
    this.cvSellStatus = cvSellStatus;
    this.cvTimestamp = cvTimestamp;
    this.icStatus = icStatus;
    this.initialLoadingIndicator = initialLoadingIndicator;
    this.ivCrypto = ivCrypto;
    this.toolbar = toolbar;
    this.tvCryptoAmount = tvCryptoAmount;
    this.tvCryptoTransactionId = tvCryptoTransactionId;
    this.tvCryptoTransactionIdTitle = tvCryptoTransactionIdTitle;
    this.tvExtraFeeTitle = tvExtraFeeTitle;
    this.tvExtraFeeValue = tvExtraFeeValue;
    this.tvOrderId = tvOrderId;
    this.tvRateTitle = tvRateTitle;
    this.tvRateValue = tvRateValue;
    this.tvStatus = tvStatus;
    this.tvSubtotalTitle = tvSubtotalTitle;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTimestamp = tvTimestamp;
    this.tvTimestampTitle = tvTimestampTitle;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvWithdrawTo = tvWithdrawTo;
    this.viewAchDetails = viewAchDetails;
    this.viewCardDetails = viewCardDetails;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which leaves the root detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching; parent only supplies layout params. When
    // attachToParent is true, addView attaches the root instead, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sell_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellDetailsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Every null check breaks out of this labelled block; only when all 31 lookups succeed is the
    // return reached.
    missingId: {
      // This is the first lookup, so a layout missing content is reported before any missing card
      // or text view.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_buy_crypto;
      MaterialCardView cvBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyCrypto == null) {
        break missingId;
      }

      id = R.id.cv_buy_to_id;
      MaterialCardView cvBuyToId = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyToId == null) {
        break missingId;
      }

      id = R.id.cv_details;
      MaterialCardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.cv_order_id;
      MaterialCardView cvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderId == null) {
        break missingId;
      }

      id = R.id.cv_sell_status;
      MaterialCardView cvSellStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvSellStatus == null) {
        break missingId;
      }

      id = R.id.cv_timestamp;
      MaterialCardView cvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (cvTimestamp == null) {
        break missingId;
      }

      id = R.id.ic_status;
      AppCompatImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      // R.id.initial_loading_indicator is the same constant the payment processing binding uses,
      // but each bind searches only the root it is given, so the two layouts do not interfere.
      id = R.id.initial_loading_indicator;
      CircularProgressIndicator initialLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingIndicator == null) {
        break missingId;
      }

      // The element with this ID must be a CryptoCurrencyIconView or a subclass, or the assignment
      // throws ClassCastException instead of breaking to the missing-ID path.
      id = R.id.iv_crypto;
      CryptoCurrencyIconView ivCrypto = ViewBindings.findChildViewById(rootView, id);
      if (ivCrypto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same rule for the toolbar: the element must be a PelbeNiaToolbar or subclass, or the
      // assignment throws ClassCastException.
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_crypto_amount;
      TextView tvCryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoAmount == null) {
        break missingId;
      }

      id = R.id.tv_crypto_transaction_id;
      TextView tvCryptoTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_crypto_transaction_id_title;
      TextView tvCryptoTransactionIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoTransactionIdTitle == null) {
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

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_timestamp_title;
      TextView tvTimestampTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampTitle == null) {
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

      id = R.id.tv_withdraw_to;
      TextView tvWithdrawTo = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTo == null) {
        break missingId;
      }

      // The custom views are found like platform ones; an element of another class fails the cast
      // rather than the null check.
      id = R.id.view_ach_details;
      AchPaymentDetailsView viewAchDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAchDetails == null) {
        break missingId;
      }

      id = R.id.view_card_details;
      CreditCardView viewCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewCardDetails == null) {
        break missingId;
      }

      // viewLine1 and viewLine2 are typed as plain View, so any element class with these IDs is
      // accepted.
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

      // All 31 views are non-null here; the root cast still throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentSellDetailsBinding((CoordinatorLayout) rootView, content, cvBuyCrypto,
          cvBuyToId, cvDetails, cvOrderId, cvSellStatus, cvTimestamp, icStatus,
          initialLoadingIndicator, ivCrypto, toolbar, tvCryptoAmount, tvCryptoTransactionId,
          tvCryptoTransactionIdTitle, tvExtraFeeTitle, tvExtraFeeValue, tvOrderId, tvRateTitle,
          tvRateValue, tvStatus, tvSubtotalTitle, tvSubtotalValue, tvTimestamp, tvTimestampTitle,
          tvTotalTitle, tvTotalValue, tvWithdrawTo, viewAchDetails, viewCardDetails, viewLine1,
          viewLine2);
    }
    // Example: if only tv_withdraw_to is absent, the 26 earlier lookups succeed and id is left at
    // R.id.tv_withdraw_to. The message ends with its package:id/tv_withdraw_to name, and the four
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
