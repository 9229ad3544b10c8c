/*
 * Wraps one inflated transaction-details layout and exposes its child views as typed final fields.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * tree to bind. bind resolves each required child by resource id and only then calls the private
 * constructor, so an instance never holds a null view. If any required child is absent, bind
 * throws before any object is built and names the first missing id in its lookup order. After
 * construction the references never change, so the binding stays tied to that one view tree for
 * its lifetime.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the transaction details layout.
 */
public final class TransactionDetailsBinding implements ViewBinding {
  /**
   * Outer view of the layout and the value getRoot returns. bind passes the same object in as
   * layoutTransactionDetails, so both fields always refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnShowHideDetails;

  @NonNull
  public final ConstraintLayout confirmationsContainer;

  @NonNull
  public final View confirmationsDivider;

  @NonNull
  public final ConstraintLayout confirmedContainer;

  @NonNull
  public final View confirmedDivider;

  @NonNull
  public final View destinationTagDivider;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final RelativeLayout detailsParent;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider8;

  /**
   * The only editable view held here, so it is the only field whose content can change through
   * user input rather than through code that sets text.
   */
  @NonNull
  public final AppCompatEditText etMemoInput;

  @NonNull
  public final ConstraintLayout feePrimaryContainer;

  @NonNull
  public final View feePrimaryDivider;

  @NonNull
  public final ConstraintLayout feeSecondaryContainer;

  @NonNull
  public final View feeSecondaryDivider;

  @NonNull
  public final ConstraintLayout gasLimitContainer;

  @NonNull
  public final View gasLimitDivider;

  @NonNull
  public final ConstraintLayout gasPriceContainer;

  @NonNull
  public final View gasPriceDivider;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id and applies visibility to
   * all of them together. The views it covers are set in the layout, not here.
   */
  @NonNull
  public final Group groupExchangeRateSection;

  @NonNull
  public final View hederaMemoDivider;

  @NonNull
  public final ConstraintLayout layoutDestinationTag;

  @NonNull
  public final ConstraintLayout layoutHederaMemo;

  /**
   * Set from the root view itself rather than found among its children, so it is the same instance
   * as rootView.
   */
  @NonNull
  public final FrameLayout layoutTransactionDetails;

  @NonNull
  public final View memoDivider;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountNow;

  @NonNull
  public final TextView tvConfirmationsLabel;

  @NonNull
  public final TextView tvConfirmationsValue;

  @NonNull
  public final TextView tvConfirmedInBlockLabel;

  @NonNull
  public final TextView tvConfirmedInBlockNumber;

  @NonNull
  public final TextView tvDestinationTagLabel;

  @NonNull
  public final TextView tvDestinationTagValue;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvExchangeRateLabel;

  @NonNull
  public final TextView tvFeePrimary;

  @NonNull
  public final TextView tvFeePrimaryLabel;

  @NonNull
  public final TextView tvFeeSecondary;

  @NonNull
  public final TextView tvFeeSecondaryLabel;

  @NonNull
  public final TextView tvGasLimit;

  @NonNull
  public final TextView tvGasLimitLabel;

  @NonNull
  public final TextView tvGasPrice;

  @NonNull
  public final TextView tvGasPriceLabel;

  @NonNull
  public final TextView tvHederaMemoLabel;

  @NonNull
  public final TextView tvHederaMemoValue;

  @NonNull
  public final TextView tvLabelWhenSent;

  @NonNull
  public final TextView tvMemoLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionIdLabel;

  @NonNull
  public final TextView tvTxStatus;

  @NonNull
  public final TextView tvTxTitle;

  @NonNull
  public final TextView tvTxToFrom;

  @NonNull
  public final TextView tvTxToFromAddress;

  /**
   * Card container found by id among the root's descendants, like every other child except
   * layoutTransactionDetails.
   */
  @NonNull
  public final MaterialCardView txDetailsCard;

  @NonNull
  public final View viewTitleDivider;

  /**
   * Private so that bind is the only way to build an instance, which keeps every argument checked
   * for null first. Many parameters share the type View or TextView, so the positional order here
   * must match the call in bind exactly. Swapping two same-typed arguments would still compile but
   * would wire a field to the wrong view.
   */
  private TransactionDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnShowHideDetails,
      @NonNull ConstraintLayout confirmationsContainer, @NonNull View confirmationsDivider,
      @NonNull ConstraintLayout confirmedContainer, @NonNull View confirmedDivider,
      @NonNull View destinationTagDivider, @NonNull LinearLayout detailsContainer,
      @NonNull RelativeLayout detailsParent, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider6, @NonNull View divider8, @NonNull AppCompatEditText etMemoInput,
      @NonNull ConstraintLayout feePrimaryContainer, @NonNull View feePrimaryDivider,
      @NonNull ConstraintLayout feeSecondaryContainer, @NonNull View feeSecondaryDivider,
      @NonNull ConstraintLayout gasLimitContainer, @NonNull View gasLimitDivider,
      @NonNull ConstraintLayout gasPriceContainer, @NonNull View gasPriceDivider,
      @NonNull Group groupExchangeRateSection, @NonNull View hederaMemoDivider,
      @NonNull ConstraintLayout layoutDestinationTag, @NonNull ConstraintLayout layoutHederaMemo,
      @NonNull FrameLayout layoutTransactionDetails, @NonNull View memoDivider,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountNow,
      @NonNull TextView tvConfirmationsLabel, @NonNull TextView tvConfirmationsValue,
      @NonNull TextView tvConfirmedInBlockLabel, @NonNull TextView tvConfirmedInBlockNumber,
      @NonNull TextView tvDestinationTagLabel, @NonNull TextView tvDestinationTagValue,
      @NonNull TextView tvExchangeRate, @NonNull TextView tvExchangeRateLabel,
      @NonNull TextView tvFeePrimary, @NonNull TextView tvFeePrimaryLabel,
      @NonNull TextView tvFeeSecondary, @NonNull TextView tvFeeSecondaryLabel,
      @NonNull TextView tvGasLimit, @NonNull TextView tvGasLimitLabel,
      @NonNull TextView tvGasPrice, @NonNull TextView tvGasPriceLabel,
      @NonNull TextView tvHederaMemoLabel, @NonNull TextView tvHederaMemoValue,
      @NonNull TextView tvLabelWhenSent, @NonNull TextView tvMemoLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionIdLabel,
      @NonNull TextView tvTxStatus, @NonNull TextView tvTxTitle, @NonNull TextView tvTxToFrom,
      @NonNull TextView tvTxToFromAddress, @NonNull MaterialCardView txDetailsCard,
      @NonNull View viewTitleDivider) {
    // Each assignment stores the reference it is given. The view objects are shared with the live
    // view tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShowHideDetails = btnShowHideDetails;
    this.confirmationsContainer = confirmationsContainer;
    this.confirmationsDivider = confirmationsDivider;
    this.confirmedContainer = confirmedContainer;
    this.confirmedDivider = confirmedDivider;
    this.destinationTagDivider = destinationTagDivider;
    this.detailsContainer = detailsContainer;
    this.detailsParent = detailsParent;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider6 = divider6;
    this.divider8 = divider8;
    this.etMemoInput = etMemoInput;
    this.feePrimaryContainer = feePrimaryContainer;
    this.feePrimaryDivider = feePrimaryDivider;
    this.feeSecondaryContainer = feeSecondaryContainer;
    this.feeSecondaryDivider = feeSecondaryDivider;
    this.gasLimitContainer = gasLimitContainer;
    this.gasLimitDivider = gasLimitDivider;
    this.gasPriceContainer = gasPriceContainer;
    this.gasPriceDivider = gasPriceDivider;
    this.groupExchangeRateSection = groupExchangeRateSection;
    this.hederaMemoDivider = hederaMemoDivider;
    this.layoutDestinationTag = layoutDestinationTag;
    this.layoutHederaMemo = layoutHederaMemo;
    this.layoutTransactionDetails = layoutTransactionDetails;
    this.memoDivider = memoDivider;
    this.tvAmount = tvAmount;
    this.tvAmountNow = tvAmountNow;
    this.tvConfirmationsLabel = tvConfirmationsLabel;
    this.tvConfirmationsValue = tvConfirmationsValue;
    this.tvConfirmedInBlockLabel = tvConfirmedInBlockLabel;
    this.tvConfirmedInBlockNumber = tvConfirmedInBlockNumber;
    this.tvDestinationTagLabel = tvDestinationTagLabel;
    this.tvDestinationTagValue = tvDestinationTagValue;
    this.tvExchangeRate = tvExchangeRate;
    this.tvExchangeRateLabel = tvExchangeRateLabel;
    this.tvFeePrimary = tvFeePrimary;
    this.tvFeePrimaryLabel = tvFeePrimaryLabel;
    this.tvFeeSecondary = tvFeeSecondary;
    this.tvFeeSecondaryLabel = tvFeeSecondaryLabel;
    this.tvGasLimit = tvGasLimit;
    this.tvGasLimitLabel = tvGasLimitLabel;
    this.tvGasPrice = tvGasPrice;
    this.tvGasPriceLabel = tvGasPriceLabel;
    this.tvHederaMemoLabel = tvHederaMemoLabel;
    this.tvHederaMemoValue = tvHederaMemoValue;
    this.tvLabelWhenSent = tvLabelWhenSent;
    this.tvMemoLabel = tvMemoLabel;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionIdLabel = tvTransactionIdLabel;
    this.tvTxStatus = tvTxStatus;
    this.tvTxTitle = tvTxTitle;
    this.tvTxToFrom = tvTxToFrom;
    this.tvTxToFromAddress = tvTxToFromAddress;
    this.txDetailsCard = txDetailsCard;
    this.viewTitleDivider = viewTitleDivider;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers can use layout-specific methods
   * without a cast. This is the view to hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because LayoutInflater gets no parent, it cannot
   * build layout params for the root from the root's layout_ attributes, so the caller must set
   * params if the view is later added somewhere.
   */
  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a parent and attachToParent false,
   * the parent is used only to build the root's layout params, and the caller decides where to add
   * the view.
   */
  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater.inflate returns the inflated root itself. With
    // true it would return the parent, and bind would then search the wrong view and cast the
    // parent to FrameLayout.
    View root = inflater.inflate(R.layout.transaction_details, parent, false);
    // Attaching happens here, after inflation, as a separate step that the flag controls. A true
    // flag with a null parent reaches parent.addView with null, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolution and validation happen in bind whether the view was just inflated here or came
    // from elsewhere, so both entry points enforce the same required-view rules.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout that contains every id looked up below. A missing
   * child ends in a NullPointerException naming that id. A root of another type ends in a
   * ClassCastException at the first cast of rootView, which runs only after the lookups before it
   * have succeeded.
   */
  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and falls through to the exception below. The
    // only normal exit is the return at the end of the block.
    missingId: {
      // Each step has the same pattern: record the id, search the root's descendants for it, and
      // break on null. The first missing id in this order is the one reported. For example, if
      // both tv_amount and tv_title are absent, the message names tv_amount because it is checked
      // earlier.
      id = R.id.btn_close;
      // The generic result is inferred from the local variable's type, so no cast appears here. If
      // the id exists but names a view of another class, the assignment fails with a
      // ClassCastException rather than returning null.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_show_hide_details;
      MaterialButton btnShowHideDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHideDetails == null) {
        break missingId;
      }

      id = R.id.confirmations_container;
      ConstraintLayout confirmationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationsContainer == null) {
        break missingId;
      }

      id = R.id.confirmations_divider;
      View confirmationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationsDivider == null) {
        break missingId;
      }

      id = R.id.confirmed_container;
      ConstraintLayout confirmedContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmedContainer == null) {
        break missingId;
      }

      id = R.id.confirmed_divider;
      View confirmedDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmedDivider == null) {
        break missingId;
      }

      id = R.id.destination_tag_divider;
      View destinationTagDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationTagDivider == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_parent;
      RelativeLayout detailsParent = ViewBindings.findChildViewById(rootView, id);
      if (detailsParent == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.et_memo_input;
      AppCompatEditText etMemoInput = ViewBindings.findChildViewById(rootView, id);
      if (etMemoInput == null) {
        break missingId;
      }

      id = R.id.fee_primary_container;
      ConstraintLayout feePrimaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (feePrimaryContainer == null) {
        break missingId;
      }

      id = R.id.fee_primary_divider;
      View feePrimaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (feePrimaryDivider == null) {
        break missingId;
      }

      id = R.id.fee_secondary_container;
      ConstraintLayout feeSecondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (feeSecondaryContainer == null) {
        break missingId;
      }

      id = R.id.fee_secondary_divider;
      View feeSecondaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (feeSecondaryDivider == null) {
        break missingId;
      }

      id = R.id.gas_limit_container;
      ConstraintLayout gasLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (gasLimitContainer == null) {
        break missingId;
      }

      id = R.id.gas_limit_divider;
      View gasLimitDivider = ViewBindings.findChildViewById(rootView, id);
      if (gasLimitDivider == null) {
        break missingId;
      }

      id = R.id.gas_price_container;
      ConstraintLayout gasPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceContainer == null) {
        break missingId;
      }

      id = R.id.gas_price_divider;
      View gasPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceDivider == null) {
        break missingId;
      }

      // A Group is a real but invisible child of a ConstraintLayout, so it can be found by id like
      // any other view and is required to exist.
      id = R.id.groupExchangeRateSection;
      Group groupExchangeRateSection = ViewBindings.findChildViewById(rootView, id);
      if (groupExchangeRateSection == null) {
        break missingId;
      }

      id = R.id.hedera_memo_divider;
      View hederaMemoDivider = ViewBindings.findChildViewById(rootView, id);
      if (hederaMemoDivider == null) {
        break missingId;
      }

      // These two containers are required just like the rest, so the layout must include them even
      // when the screen hides them.
      id = R.id.layoutDestinationTag;
      ConstraintLayout layoutDestinationTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutDestinationTag == null) {
        break missingId;
      }

      id = R.id.layoutHederaMemo;
      ConstraintLayout layoutHederaMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHederaMemo == null) {
        break missingId;
      }

      // Skips the id lookup and null check because the root is not among its own descendants. id
      // is not updated here, so if this cast fails the exception comes from the cast and not from
      // the missing-id path. The cast runs after the earlier lookups, so a missing child earlier
      // in the order is reported before a wrong root type.
      FrameLayout layoutTransactionDetails = (FrameLayout) rootView;

      // Lookups resume after the root cast with the same record-id, find, break-on-null pattern.
      id = R.id.memo_divider;
      View memoDivider = ViewBindings.findChildViewById(rootView, id);
      if (memoDivider == null) {
        break missingId;
      }

      // The amount views are checked one after another. Either being absent stops the binding with
      // that view's id in the message.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_now;
      TextView tvAmountNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountNow == null) {
        break missingId;
      }

      id = R.id.tv_confirmations_label;
      TextView tvConfirmationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationsLabel == null) {
        break missingId;
      }

      id = R.id.tv_confirmations_value;
      TextView tvConfirmationsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationsValue == null) {
        break missingId;
      }

      id = R.id.tv_confirmed_in_block_label;
      TextView tvConfirmedInBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedInBlockLabel == null) {
        break missingId;
      }

      id = R.id.tv_confirmed_in_block_number;
      TextView tvConfirmedInBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedInBlockNumber == null) {
        break missingId;
      }

      id = R.id.tv_destination_tag_label;
      TextView tvDestinationTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_destination_tag_value;
      TextView tvDestinationTagValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTagValue == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate_label;
      TextView tvExchangeRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_fee_primary;
      TextView tvFeePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePrimary == null) {
        break missingId;
      }

      id = R.id.tv_fee_primary_label;
      TextView tvFeePrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePrimaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_fee_secondary;
      TextView tvFeeSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeSecondary == null) {
        break missingId;
      }

      id = R.id.tv_fee_secondary_label;
      TextView tvFeeSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_gas_limit;
      TextView tvGasLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvGasLimit == null) {
        break missingId;
      }

      id = R.id.tv_gas_limit_label;
      TextView tvGasLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasLimitLabel == null) {
        break missingId;
      }

      id = R.id.tv_gas_price;
      TextView tvGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPrice == null) {
        break missingId;
      }

      id = R.id.tv_gas_price_label;
      TextView tvGasPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_hedera_memo_label;
      TextView tvHederaMemoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHederaMemoLabel == null) {
        break missingId;
      }

      id = R.id.tv_hedera_memo_value;
      TextView tvHederaMemoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHederaMemoValue == null) {
        break missingId;
      }

      id = R.id.tv_label_when_sent;
      TextView tvLabelWhenSent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWhenSent == null) {
        break missingId;
      }

      id = R.id.tv_memo_label;
      TextView tvMemoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id_label;
      TextView tvTransactionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionIdLabel == null) {
        break missingId;
      }

      // Status, title and address views are required together. A layout variant without any of
      // them cannot be bound by this class.
      id = R.id.tv_tx_status;
      TextView tvTxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTxStatus == null) {
        break missingId;
      }

      id = R.id.tv_tx_title;
      TextView tvTxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTxTitle == null) {
        break missingId;
      }

      id = R.id.tv_tx_to_from;
      TextView tvTxToFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTxToFrom == null) {
        break missingId;
      }

      id = R.id.tv_tx_to_from_address;
      TextView tvTxToFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTxToFromAddress == null) {
        break missingId;
      }

      id = R.id.tx_details_card;
      MaterialCardView txDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (txDetailsCard == null) {
        break missingId;
      }

      // Last required lookup. Reaching the next statement means every child was found, so no
      // constructor argument can be null.
      id = R.id.view_title_divider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // Casts rootView again for the rootView argument while also passing
      // layoutTransactionDetails, which came from the same cast. The two parameters therefore
      // receive one object, and getRoot and layoutTransactionDetails give the same view.
      return new TransactionDetailsBinding((FrameLayout) rootView, btnClose, btnShowHideDetails,
          confirmationsContainer, confirmationsDivider, confirmedContainer, confirmedDivider,
          destinationTagDivider, detailsContainer, detailsParent, divider2, divider3, divider6,
          divider8, etMemoInput, feePrimaryContainer, feePrimaryDivider, feeSecondaryContainer,
          feeSecondaryDivider, gasLimitContainer, gasLimitDivider, gasPriceContainer,
          gasPriceDivider, groupExchangeRateSection, hederaMemoDivider, layoutDestinationTag,
          layoutHederaMemo, layoutTransactionDetails, memoDivider, tvAmount, tvAmountNow,
          tvConfirmationsLabel, tvConfirmationsValue, tvConfirmedInBlockLabel,
          tvConfirmedInBlockNumber, tvDestinationTagLabel, tvDestinationTagValue, tvExchangeRate,
          tvExchangeRateLabel, tvFeePrimary, tvFeePrimaryLabel, tvFeeSecondary,
          tvFeeSecondaryLabel, tvGasLimit, tvGasLimitLabel, tvGasPrice, tvGasPriceLabel,
          tvHederaMemoLabel, tvHederaMemoValue, tvLabelWhenSent, tvMemoLabel, tvTitle,
          tvTransactionId, tvTransactionIdLabel, tvTxStatus, tvTxTitle, tvTxToFrom,
          tvTxToFromAddress, txDetailsCard, viewTitleDivider);
    }
    // Reached only through a break, so id holds the child that was not found. getResourceName
    // turns the integer id into a readable name of the form package:id/entry, for example ending
    // in id/tv_amount when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partial binding. The message
    // joins a fixed prefix with the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
