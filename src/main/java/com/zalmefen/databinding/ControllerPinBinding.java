/*
 * Binds the controller_pin layout: a CoordinatorLayout root holding a BRKeyboard, a PinLayout, a
 * toolbar, a title and a subtitle. inflate creates the tree and passes it to bind. bind finds the
 * five children by id and builds the binding, or throws NullPointerException naming the first id
 * it cannot find. All fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BRKeyboard;
import com.zalmefen.legacy.presenter.customviews.PinLayout;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerPinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * keyboard and pinLayout are held with their own classes' types, so their methods are reachable
   * without casting.
   */
  @NonNull
  public final BRKeyboard keyboard;

  @NonNull
  public final PinLayout pinLayout;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ControllerPinBinding(@NonNull CoordinatorLayout rootView, @NonNull BRKeyboard keyboard,
      @NonNull PinLayout pinLayout, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.pinLayout = pinLayout;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.controller_pin, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // The order is keyboard, pinLayout, toolbar, tv_subtitle, tv_title; with pinLayout and
    // tv_title both absent, only pinLayout is named.
    missingId: {
      id = R.id.keyboard;
      BRKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      PinLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ControllerPinBinding((CoordinatorLayout) rootView, keyboard, pinLayout, toolbar,
          tvSubtitle, tvTitle);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
