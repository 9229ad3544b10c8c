/*
 * Gives typed access to the views of the confirm-transaction-details layout, from the amount, fee
 * and total-cost text to the send, cancel and close buttons. inflate creates the hierarchy and
 * passes its root to bind, which can also be used on a root inflated elsewhere. bind resolves
 * twenty-five child views by ID in a fixed order, stops at the first one missing, and hands them
 * with the root to the private constructor. The two Group fields let callers show or hide all the
 * views each Group references with a single visibility change.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerConfirmTxDetailsBinding implements ViewBinding {
  /**
   * The inflated root; bind passes this same object as layoutBackground, so the two fields are one
   * FrameLayout under two names.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to each view it references in the layout.
   */
  @NonNull
  public final Group groupDestinationTag;

  /**
   * Behaves like groupDestinationTag; bind requires both Groups to exist even when a caller keeps
   * them hidden.
   */
  @NonNull
  public final Group groupHederaMemo;

  /**
   * Positioning aid with no drawn content, kept as a field because bind requires it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final TextView networkFeeLabel;

  @NonNull
  public final TextView networkFeeValue;

  @NonNull
  public final ConstraintLayout pinDialog;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final TextView totalCostLabel;

  @NonNull
  public final TextView totalCostValue;

  @NonNull
  public final TextView tvDestinationTagLabel;

  @NonNull
  public final TextView tvDestinationTagValue;

  @NonNull
  public final TextView tvHederaMemoLabel;

  @NonNull
  public final TextView tvHederaMemoValue;

  @NonNull
  public final TextView tvProcessingTimeLabel;

  @NonNull
  public final TextView tvSendLabel;

  @NonNull
  public final TextView tvSendValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToLabel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores references and does no checking of its own.
   */
  private ControllerConfirmTxDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountValue,
      @NonNull MaterialButton btnCancel, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnSend, @NonNull Group groupDestinationTag,
      @NonNull Group groupHederaMemo, @NonNull Guideline guideline,
      @NonNull FrameLayout layoutBackground, @NonNull TextView networkFeeLabel,
      @NonNull TextView networkFeeValue, @NonNull ConstraintLayout pinDialog,
      @NonNull View separator6, @NonNull View separator7, @NonNull TextView totalCostLabel,
      @NonNull TextView totalCostValue, @NonNull TextView tvDestinationTagLabel,
      @NonNull TextView tvDestinationTagValue, @NonNull TextView tvHederaMemoLabel,
      @NonNull TextView tvHederaMemoValue, @NonNull TextView tvProcessingTimeLabel,
      @NonNull TextView tvSendLabel, @NonNull TextView tvSendValue, @NonNull TextView tvTitle,
      @NonNull TextView tvToAddress, @NonNull TextView tvToLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.groupDestinationTag = groupDestinationTag;
    this.groupHederaMemo = groupHederaMemo;
    this.guideline = guideline;
    this.layoutBackground = layoutBackground;
    this.networkFeeLabel = networkFeeLabel;
    this.networkFeeValue = networkFeeValue;
    this.pinDialog = pinDialog;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.totalCostLabel = totalCostLabel;
    this.totalCostValue = totalCostValue;
    this.tvDestinationTagLabel = tvDestinationTagLabel;
    this.tvDestinationTagValue = tvDestinationTagValue;
    this.tvHederaMemoLabel = tvHederaMemoLabel;
    this.tvHederaMemoValue = tvHederaMemoValue;
    this.tvProcessingTimeLabel = tvProcessingTimeLabel;
    this.tvSendLabel = tvSendLabel;
    this.tvSendValue = tvSendValue;
    this.tvTitle = tvTitle;
    this.tvToAddress = tvToAddress;
    this.tvToLabel = tvToLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerConfirmTxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerConfirmTxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; parent is
    // passed only to build the root's layout params, and the real attach happens in addView below.
    View root = inflater.inflate(R.layout.controller_confirm_tx_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null, so callers asking to attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerConfirmTxDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw; id is set before each
    // search, so after a break it holds the ID that was not found, and because lookups run in this
    // order, the earliest missing view in the list is the one reported.
    missingId: {
      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // These two IDs are camelCase unlike the others; the R.id names must match the layout's view
      // IDs exactly, or the lookup returns null and bind throws.
      id = R.id.groupDestinationTag;
      Group groupDestinationTag = ViewBindings.findChildViewById(rootView, id);
      if (groupDestinationTag == null) {
        break missingId;
      }

      id = R.id.groupHederaMemo;
      Group groupHederaMemo = ViewBindings.findChildViewById(rootView, id);
      if (groupHederaMemo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root doubles as the background, so there is no lookup; the cast throws
      // ClassCastException if the root is not a FrameLayout, which can only happen once the eight
      // lookups above have succeeded.
      FrameLayout layoutBackground = (FrameLayout) rootView;

      id = R.id.network_fee_label;
      TextView networkFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeLabel == null) {
        break missingId;
      }

      id = R.id.network_fee_value;
      TextView networkFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeValue == null) {
        break missingId;
      }

      id = R.id.pin_dialog;
      ConstraintLayout pinDialog = ViewBindings.findChildViewById(rootView, id);
      if (pinDialog == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.separator7;
      View separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.total_cost_label;
      TextView totalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLabel == null) {
        break missingId;
      }

      id = R.id.total_cost_value;
      TextView totalCostValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCostValue == null) {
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

      id = R.id.tv_processing_time_label;
      TextView tvProcessingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_send_label;
      TextView tvSendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLabel == null) {
        break missingId;
      }

      id = R.id.tv_send_value;
      TextView tvSendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_label;
      TextView tvToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToLabel == null) {
        break missingId;
      }

      // Reached only when none of the twenty-five lookups broke out of the block; rootView and
      // layoutBackground are passed as the same object.
      return new ControllerConfirmTxDetailsBinding((FrameLayout) rootView, amountLabel,
          amountValue, btnCancel, btnClose, btnSend, groupDestinationTag, groupHederaMemo,
          guideline, layoutBackground, networkFeeLabel, networkFeeValue, pinDialog, separator6,
          separator7, totalCostLabel, totalCostValue, tvDestinationTagLabel, tvDestinationTagValue,
          tvHederaMemoLabel, tvHederaMemoValue, tvProcessingTimeLabel, tvSendLabel, tvSendValue,
          tvTitle, tvToAddress, tvToLabel);
    }
    // Converts the numeric ID into its full resource name, for example com.zalmefen:id/btn_send,
    // so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull contract, so every view listed in
    // this method must also be present in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
