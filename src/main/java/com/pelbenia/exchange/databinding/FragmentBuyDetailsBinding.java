/*
 * Wraps the view tree of the buy details screen in an object whose public final fields point
 * straight at its cards, labels, fee groups and custom payment views, so callers need no repeated
 * lookups. A caller gets an instance from inflate, which builds the tree from
 * R.layout.fragment_buy_details and hands it to bind, or by calling bind directly on a tree that
 * already exists. bind is the only caller of the private constructor: it resolves every required
 * ID under the root and either returns a fully populated binding or throws, so no field of an
 * existing instance is null. The root is kept privately and returned by getRoot as a
 * CoordinatorLayout.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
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
 * A view binding object for `fragment_buy_details.xml` layout resource file.
 */
public final class FragmentBuyDetailsBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the passed view to this type, so a root of any other class fails
   * with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Reference: `@+id/content`.
   */
  @NonNull
  public final ScrollView content;

  /**
   * Reference: `@+id/cv_buy_crypto`.
   */
  @NonNull
  public final MaterialCardView cvBuyCrypto;

  /**
   * Reference: `@+id/cv_buy_status`.
   */
  @NonNull
  public final MaterialCardView cvBuyStatus;

  /**
   * Reference: `@+id/cv_buy_to_id`.
   */
  @NonNull
  public final MaterialCardView cvBuyToId;

  /**
   * Reference: `@+id/cv_details`.
   */
  @NonNull
  public final MaterialCardView cvDetails;

  /**
   * Reference: `@+id/cv_order_id`.
   */
  @NonNull
  public final MaterialCardView cvOrderId;

  /**
   * Reference: `@+id/cv_timestamp`.
   */
  @NonNull
  public final MaterialCardView cvTimestamp;

  /**
   * Reference: `@+id/group_ach_fee`.
   */
  @NonNull
  public final Group groupAchFee;

  /**
   * Reference: `@+id/group_card_fee`.
   */
  @NonNull
  public final Group groupCardFee;

  /**
   * Reference: `@+id/ic_status`.
   */
  @NonNull
  public final AppCompatImageView icStatus;

  /**
   * Reference: `@+id/initial_loading_indicator`.
   */
  @NonNull
  public final CircularProgressIndicator initialLoadingIndicator;

  /**
   * Reference: `@+id/iv_crypto`.
   */
  @NonNull
  public final CryptoCurrencyIconView ivCrypto;

  /**
   * Reference: `@+id/iv_info_credit`.
   */
  @NonNull
  public final ImageView ivInfoCredit;

  /**
   * Reference: `@+id/iv_info_network`.
   */
  @NonNull
  public final ImageView ivInfoNetwork;

  /**
   * Reference: `@+id/toolbar`.
   */
  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Reference: `@+id/tv_ach_fee_amount`.
   */
  @NonNull
  public final TextView tvAchFeeAmount;

  /**
   * Reference: `@+id/tv_ach_fee_title`.
   */
  @NonNull
  public final TextView tvAchFeeTitle;

  /**
   * Reference: `@+id/tv_credit_fee_amount`.
   */
  @NonNull
  public final TextView tvCreditFeeAmount;

  /**
   * Reference: `@+id/tv_credit_fee_title`.
   */
  @NonNull
  public final TextView tvCreditFeeTitle;

  /**
   * Reference: `@+id/tv_crypto_amount`.
   */
  @NonNull
  public final TextView tvCryptoAmount;

  /**
   * Reference: `@+id/tv_crypto_transaction_id`.
   */
  @NonNull
  public final TextView tvCryptoTransactionId;

  /**
   * Reference: `@+id/tv_crypto_transaction_id_title`.
   */
  @NonNull
  public final TextView tvCryptoTransactionIdTitle;

  /**
   * Reference: `@+id/tv_instant_ach_fee_amount`.
   */
  @NonNull
  public final TextView tvInstantAchFeeAmount;

  /**
   * Reference: `@+id/tv_instant_ach_fee_title`.
   */
  @NonNull
  public final TextView tvInstantAchFeeTitle;

  /**
   * Reference: `@+id/tv_network_fee_amount`.
   */
  @NonNull
  public final TextView tvNetworkFeeAmount;

  /**
   * Reference: `@+id/tv_network_fee_title`.
   */
  @NonNull
  public final TextView tvNetworkFeeTitle;

  /**
   * Reference: `@+id/tv_order_id`.
   */
  @NonNull
  public final TextView tvOrderId;

  /**
   * Reference: `@+id/tv_paid_with`.
   */
  @NonNull
  public final TextView tvPaidWith;

  /**
   * Reference: `@+id/tv_purchased_amount`.
   */
  @NonNull
  public final TextView tvPurchasedAmount;

  /**
   * Reference: `@+id/tv_purchased_amount_title`.
   */
  @NonNull
  public final TextView tvPurchasedAmountTitle;

  /**
   * Reference: `@+id/tv_rate_title`.
   */
  @NonNull
  public final TextView tvRateTitle;

  /**
   * Reference: `@+id/tv_rate_value`.
   */
  @NonNull
  public final TextView tvRateValue;

  /**
   * Reference: `@+id/tv_status`.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Reference: `@+id/tv_timestamp`.
   */
  @NonNull
  public final TextView tvTimestamp;

  /**
   * Reference: `@+id/tv_timestamp_title`.
   */
  @NonNull
  public final TextView tvTimestampTitle;

  /**
   * Reference: `@+id/tv_total_amount`.
   */
  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Reference: `@+id/tv_total_title`.
   */
  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Reference: `@+id/view_ach_details`.
   */
  @NonNull
  public final AchPaymentDetailsView viewAchDetails;

  /**
   * Reference: `@+id/view_credit_card`.
   */
  @NonNull
  public final CreditCardView viewCreditCard;

  /**
   * Reference: `@+id/view_line`.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that bind is the only caller; every argument has already passed a null check there
   * and arrives in the same order as the fields, so it is stored without further validation.
   */
  private FragmentBuyDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ScrollView content,
      @NonNull MaterialCardView cvBuyCrypto, @NonNull MaterialCardView cvBuyStatus,
      @NonNull MaterialCardView cvBuyToId, @NonNull MaterialCardView cvDetails,
      @NonNull MaterialCardView cvOrderId, @NonNull MaterialCardView cvTimestamp,
      @NonNull Group groupAchFee, @NonNull Group groupCardFee, @NonNull AppCompatImageView icStatus,
      @NonNull CircularProgressIndicator initialLoadingIndicator,
      @NonNull CryptoCurrencyIconView ivCrypto, @NonNull ImageView ivInfoCredit,
      @NonNull ImageView ivInfoNetwork, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvAchFeeAmount, @NonNull TextView tvAchFeeTitle,
      @NonNull TextView tvCreditFeeAmount, @NonNull TextView tvCreditFeeTitle,
      @NonNull TextView tvCryptoAmount, @NonNull TextView tvCryptoTransactionId,
      @NonNull TextView tvCryptoTransactionIdTitle, @NonNull TextView tvInstantAchFeeAmount,
      @NonNull TextView tvInstantAchFeeTitle, @NonNull TextView tvNetworkFeeAmount,
      @NonNull TextView tvNetworkFeeTitle, @NonNull TextView tvOrderId,
      @NonNull TextView tvPaidWith, @NonNull TextView tvPurchasedAmount,
      @NonNull TextView tvPurchasedAmountTitle, @NonNull TextView tvRateTitle,
      @NonNull TextView tvRateValue, @NonNull TextView tvStatus, @NonNull TextView tvTimestamp,
      @NonNull TextView tvTimestampTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalTitle, @NonNull AchPaymentDetailsView viewAchDetails,
      @NonNull CreditCardView viewCreditCard, @NonNull View viewLine) {
    // Plain reference assignments, so each field is the same object as the live view in the tree
    // and changes made through it show on screen.
    this.rootView = rootView;
    this.content = content;
    this.cvBuyCrypto = cvBuyCrypto;
    this.cvBuyStatus = cvBuyStatus;
    this.cvBuyToId = cvBuyToId;
    this.cvDetails = cvDetails;
    this.cvOrderId = cvOrderId;
    this.cvTimestamp = cvTimestamp;
    this.groupAchFee = groupAchFee;
    this.groupCardFee = groupCardFee;
    this.icStatus = icStatus;
    this.initialLoadingIndicator = initialLoadingIndicator;
    this.ivCrypto = ivCrypto;
    this.ivInfoCredit = ivInfoCredit;
    this.ivInfoNetwork = ivInfoNetwork;
    this.toolbar = toolbar;
    this.tvAchFeeAmount = tvAchFeeAmount;
    this.tvAchFeeTitle = tvAchFeeTitle;
    this.tvCreditFeeAmount = tvCreditFeeAmount;
    this.tvCreditFeeTitle = tvCreditFeeTitle;
    this.tvCryptoAmount = tvCryptoAmount;
    this.tvCryptoTransactionId = tvCryptoTransactionId;
    this.tvCryptoTransactionIdTitle = tvCryptoTransactionIdTitle;
    this.tvInstantAchFeeAmount = tvInstantAchFeeAmount;
    this.tvInstantAchFeeTitle = tvInstantAchFeeTitle;
    this.tvNetworkFeeAmount = tvNetworkFeeAmount;
    this.tvNetworkFeeTitle = tvNetworkFeeTitle;
    this.tvOrderId = tvOrderId;
    this.tvPaidWith = tvPaidWith;
    this.tvPurchasedAmount = tvPurchasedAmount;
    this.tvPurchasedAmountTitle = tvPurchasedAmountTitle;
    this.tvRateTitle = tvRateTitle;
    this.tvRateValue = tvRateValue;
    this.tvStatus = tvStatus;
    this.tvTimestamp = tvTimestamp;
    this.tvTimestampTitle = tvTimestampTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalTitle = tvTotalTitle;
    this.viewAchDetails = viewAchDetails;
    this.viewCreditCard = viewCreditCard;
    this.viewLine = viewLine;
  }

  /**
   * Meets ViewBinding.getRoot with a narrower return type, so callers can use CoordinatorLayout
   * methods on the result without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when no parent is known: a null parent and false mean the new root gets no
   * parent-derived layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentBuyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below is
   * made on it.
   */
  @NonNull
  public static FragmentBuyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns the layout's own root; with true it would return parent instead, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_buy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the tree may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that holds all 40 required IDs among its descendants;
   * there is no partial result.
   */
  @NonNull
  public static FragmentBuyDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is the failure exit: each null check breaks out of it, skipping the
    // return at its end and landing on the throw below, with id still holding the ID just looked
    // up.
    missingId: {
      // id is assigned before each lookup, not after, so whichever check breaks leaves id naming
      // the view that was not found; the order of these pairs decides which ID is reported when
      // several are missing.
      id = R.id.content;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // declared type on assignment, so a view with this ID but a different class throws
      // ClassCastException instead of giving null.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_buy_crypto;
      MaterialCardView cvBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyCrypto == null) {
        break missingId;
      }

      id = R.id.cv_buy_status;
      MaterialCardView cvBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyStatus == null) {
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

      id = R.id.cv_timestamp;
      MaterialCardView cvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (cvTimestamp == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a view in the tree, so it is found like any other
      // child; holding it lets a caller set the visibility of every view the Group references in
      // one call.
      id = R.id.group_ach_fee;
      Group groupAchFee = ViewBindings.findChildViewById(rootView, id);
      if (groupAchFee == null) {
        break missingId;
      }

      id = R.id.group_card_fee;
      Group groupCardFee = ViewBindings.findChildViewById(rootView, id);
      if (groupCardFee == null) {
        break missingId;
      }

      id = R.id.ic_status;
      AppCompatImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.initial_loading_indicator;
      CircularProgressIndicator initialLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.iv_crypto;
      CryptoCurrencyIconView ivCrypto = ViewBindings.findChildViewById(rootView, id);
      if (ivCrypto == null) {
        break missingId;
      }

      id = R.id.iv_info_credit;
      ImageView ivInfoCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCredit == null) {
        break missingId;
      }

      id = R.id.iv_info_network;
      ImageView ivInfoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoNetwork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each fee row contributes a title and an amount view, and both are required; the ACH,
      // credit, instant ACH and network fee rows together add eight lookups.
      id = R.id.tv_ach_fee_amount;
      TextView tvAchFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAchFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_ach_fee_title;
      TextView tvAchFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_fee_amount;
      TextView tvCreditFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_fee_title;
      TextView tvCreditFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditFeeTitle == null) {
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

      id = R.id.tv_instant_ach_fee_amount;
      TextView tvInstantAchFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantAchFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_instant_ach_fee_title;
      TextView tvInstantAchFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantAchFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_network_fee_amount;
      TextView tvNetworkFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_network_fee_title;
      TextView tvNetworkFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_paid_with;
      TextView tvPaidWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidWith == null) {
        break missingId;
      }

      id = R.id.tv_purchased_amount;
      TextView tvPurchasedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedAmount == null) {
        break missingId;
      }

      id = R.id.tv_purchased_amount_title;
      TextView tvPurchasedAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedAmountTitle == null) {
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

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Both the ACH details view and the credit card view are required here, so the layout must
      // contain both even if a caller shows only one of them.
      id = R.id.view_ach_details;
      AchPaymentDetailsView viewAchDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAchDetails == null) {
        break missingId;
      }

      id = R.id.view_credit_card;
      CreditCardView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCard == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this ID is accepted.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all 40 lookups succeed; the CoordinatorLayout cast happens only here,
      // so a root of the wrong class is reported after every child has been found.
      return new FragmentBuyDetailsBinding((CoordinatorLayout) rootView, content, cvBuyCrypto,
          cvBuyStatus, cvBuyToId, cvDetails, cvOrderId, cvTimestamp, groupAchFee, groupCardFee,
          icStatus, initialLoadingIndicator, ivCrypto, ivInfoCredit, ivInfoNetwork, toolbar,
          tvAchFeeAmount, tvAchFeeTitle, tvCreditFeeAmount, tvCreditFeeTitle, tvCryptoAmount,
          tvCryptoTransactionId, tvCryptoTransactionIdTitle, tvInstantAchFeeAmount,
          tvInstantAchFeeTitle, tvNetworkFeeAmount, tvNetworkFeeTitle, tvOrderId, tvPaidWith,
          tvPurchasedAmount, tvPurchasedAmountTitle, tvRateTitle, tvRateValue, tvStatus,
          tvTimestamp, tvTimestampTitle, tvTotalAmount, tvTotalTitle, viewAchDetails,
          viewCreditCard, viewLine);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_rate_value
    // yields a message ending in id/tv_rate_value rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull return contract, so the failure shows at bind time rather than on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
