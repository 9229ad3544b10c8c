/*
 * Binds the controller_receive layout, whose root is a CoordinatorLayout, into twenty-one public
 * view fields plus the private root. The inflate overloads produce the view tree and pass its root
 * to bind. Bind looks up twenty children by id in a fixed order and fills backgroundLayout from
 * the root itself. It creates the instance through the private constructor only when every lookup
 * returns non-null. A failed lookup exits the labeled block and raises a NullPointerException
 * naming that id.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BRKeyboard;
import com.zalmefen.legacy.presenter.customviews.BRLinearLayoutWithCaret;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ControllerReceiveBinding implements ViewBinding {
  /**
   * Same object as backgroundLayout, because bind assigns both from the root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ConstraintLayout amountLayout;

  /**
   * Not looked up by id: bind sets it to the root itself, so this field and getRoot return one and
   * the same view.
   */
  @NonNull
  public final CoordinatorLayout backgroundLayout;

  @NonNull
  public final MaterialButton btnRequestAmount;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final BRLinearLayoutWithCaret copiedLayout;

  @NonNull
  public final TextView copiedView;

  @NonNull
  public final ImageButton faqButton;

  @NonNull
  public final TextInputLayout inputLayoutAmount;

  @NonNull
  public final MaterialButton isoButton;

  @NonNull
  public final BRKeyboard keyboard;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout llShareButtons;

  @NonNull
  public final MaterialButton paymailButton;

  @NonNull
  public final ImageView qrImage;

  /**
   * Typed as plain View, like the view field, so callers get only View methods here without a
   * cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final LinearLayout signalLayout;

  @NonNull
  public final TextInputEditText textInputAmount;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Receives the root twice, as rootView and as backgroundLayout, since bind passes the same cast
   * root for both.
   */
  private ControllerReceiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressText, @NonNull ConstraintLayout amountLayout,
      @NonNull CoordinatorLayout backgroundLayout, @NonNull MaterialButton btnRequestAmount,
      @NonNull ImageButton closeButton, @NonNull BRLinearLayoutWithCaret copiedLayout,
      @NonNull TextView copiedView, @NonNull ImageButton faqButton,
      @NonNull TextInputLayout inputLayoutAmount, @NonNull MaterialButton isoButton,
      @NonNull BRKeyboard keyboard, @NonNull LinearLayout keyboardLayout,
      @NonNull LinearLayout llShareButtons, @NonNull MaterialButton paymailButton,
      @NonNull ImageView qrImage, @NonNull View separator, @NonNull MaterialButton shareButton,
      @NonNull LinearLayout signalLayout, @NonNull TextInputEditText textInputAmount,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.amountLayout = amountLayout;
    this.backgroundLayout = backgroundLayout;
    this.btnRequestAmount = btnRequestAmount;
    this.closeButton = closeButton;
    this.copiedLayout = copiedLayout;
    this.copiedView = copiedView;
    this.faqButton = faqButton;
    this.inputLayoutAmount = inputLayoutAmount;
    this.isoButton = isoButton;
    this.keyboard = keyboard;
    this.keyboardLayout = keyboardLayout;
    this.llShareButtons = llShareButtons;
    this.paymailButton = paymailButton;
    this.qrImage = qrImage;
    this.separator = separator;
    this.shareButton = shareButton;
    this.signalLayout = signalLayout;
    this.textInputAmount = textInputAmount;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, then addView below, keeps the returned view the layout root that bind
    // needs. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.controller_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerReceiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when its view is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view. For example, if
    // copied_view is missing, the five lookups before it succeed and the message names
    // copied_view.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // Cast here after only two lookups, so a root of another type throws ClassCastException
      // before the later ids are checked. This field has no id lookup, so it can never trigger the
      // missing-view error.
      CoordinatorLayout backgroundLayout = (CoordinatorLayout) rootView;

      id = R.id.btn_request_amount;
      MaterialButton btnRequestAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAmount == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copied_layout;
      BRLinearLayoutWithCaret copiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (copiedLayout == null) {
        break missingId;
      }

      id = R.id.copied_view;
      TextView copiedView = ViewBindings.findChildViewById(rootView, id);
      if (copiedView == null) {
        break missingId;
      }

      id = R.id.faq_button;
      ImageButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.inputLayoutAmount;
      TextInputLayout inputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.iso_button;
      MaterialButton isoButton = ViewBindings.findChildViewById(rootView, id);
      if (isoButton == null) {
        break missingId;
      }

      id = R.id.keyboard;
      BRKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_buttons;
      LinearLayout llShareButtons = ViewBindings.findChildViewById(rootView, id);
      if (llShareButtons == null) {
        break missingId;
      }

      id = R.id.paymail_button;
      MaterialButton paymailButton = ViewBindings.findChildViewById(rootView, id);
      if (paymailButton == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.signal_layout;
      LinearLayout signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputEditText textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The first and fourth constructor arguments are the same object, so getRoot and
      // backgroundLayout refer to one view.
      return new ControllerReceiveBinding((CoordinatorLayout) rootView, addressText, amountLayout,
          backgroundLayout, btnRequestAmount, closeButton, copiedLayout, copiedView, faqButton,
          inputLayoutAmount, isoButton, keyboard, keyboardLayout, llShareButtons, paymailButton,
          qrImage, separator, shareButton, signalLayout, textInputAmount, title, view);
    }
    // The full resource name for id is computed only on this failure path and appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
