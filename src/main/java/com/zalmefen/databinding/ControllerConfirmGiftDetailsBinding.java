/*
 * Binds the views of the confirm-gift-details layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind looks up every required child by resource ID and
 * builds the object only when all of them are present; otherwise it throws, naming the first ID it
 * could not find. The instance keeps only these final view references, so it stays usable for as
 * long as the inflated hierarchy does.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerConfirmGiftDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; bind stores this same object in layoutBackground too, so both
   * fields refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * A ConstraintLayout positioning aid that draws nothing; bind still requires it like any other
   * child, so removing it from the layout makes binding fail.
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
  public final MaterialButton okBtn;

  @NonNull
  public final ConstraintLayout pinDialog;

  @NonNull
  public final TextView processingTimeLabel;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView sendValue;

  @NonNull
  public final View separator6;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toAddress;

  @NonNull
  public final TextView toLabel;

  private ControllerConfirmGiftDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull ImageButton closeBtn,
      @NonNull Guideline guideline, @NonNull FrameLayout layoutBackground,
      @NonNull TextView networkFeeLabel, @NonNull TextView networkFeeValue,
      @NonNull MaterialButton okBtn, @NonNull ConstraintLayout pinDialog,
      @NonNull TextView processingTimeLabel, @NonNull TextView sendLabel,
      @NonNull TextView sendValue, @NonNull View separator6, @NonNull TextView title,
      @NonNull TextView toAddress, @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.guideline = guideline;
    this.layoutBackground = layoutBackground;
    this.networkFeeLabel = networkFeeLabel;
    this.networkFeeValue = networkFeeValue;
    this.okBtn = okBtn;
    this.pinDialog = pinDialog;
    this.processingTimeLabel = processingTimeLabel;
    this.sendLabel = sendLabel;
    this.sendValue = sendValue;
    this.separator6 = separator6;
    this.title = title;
    this.toAddress = toAddress;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerConfirmGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerConfirmGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, while parent still supplies layout params for that root; attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.controller_confirm_gift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerConfirmGiftDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // missing view's ID for the message after the block; the checks run in this order, so only the
    // first absent ID is reported.
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root itself is the background, so no lookup happens here; the cast throws
      // ClassCastException if the root is not a FrameLayout, but only after the three lookups
      // above have succeeded.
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

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pin_dialog;
      ConstraintLayout pinDialog = ViewBindings.findChildViewById(rootView, id);
      if (pinDialog == null) {
        break missingId;
      }

      id = R.id.processing_time_label;
      TextView processingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (processingTimeLabel == null) {
        break missingId;
      }

      id = R.id.send_label;
      TextView sendLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLabel == null) {
        break missingId;
      }

      id = R.id.send_value;
      TextView sendValue = ViewBindings.findChildViewById(rootView, id);
      if (sendValue == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_address;
      TextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned a view.
      return new ControllerConfirmGiftDetailsBinding((FrameLayout) rootView, cancelBtn, closeBtn,
          guideline, layoutBackground, networkFeeLabel, networkFeeValue, okBtn, pinDialog,
          processingTimeLabel, sendLabel, sendValue, separator6, title, toAddress, toLabel);
    }
    // Turns the numeric ID into its full resource name, for example com.zalmefen:id/ok_btn, so the
    // exception names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
