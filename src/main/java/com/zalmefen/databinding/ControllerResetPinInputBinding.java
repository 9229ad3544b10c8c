/*
 * Wraps the views of the controller_reset_pin_input layout: a BRKeyboard, a PinLayout, a toolbar
 * and three text views under a CoordinatorLayout root. The inflate overloads build the tree and
 * pass it to bind. bind looks up each view by id in a fixed order. It either returns a fully
 * filled instance through the private constructor or throws, naming the first id it could not
 * find.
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

public final class ControllerResetPinInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BRKeyboard keyboard;

  @NonNull
  public final PinLayout pinDigits;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Parameters are positional and three of them are TextView, so tvAdvice, tvDescription and
   * tvSubtitle must stay in this order both here and in bind's call.
   */
  private ControllerResetPinInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BRKeyboard keyboard, @NonNull PinLayout pinDigits, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvAdvice, @NonNull TextView tvDescription, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.pinDigits = pinDigits;
    this.toolbar = toolbar;
    this.tvAdvice = tvAdvice;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerResetPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerResetPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.controller_reset_pin_input, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerResetPinInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, with keyboard and pin_digits present but toolbar absent, the break leaves id at
    // R.id.toolbar, and the message names toolbar.
    missingId: {
      id = R.id.keyboard;
      BRKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.pin_digits;
      PinLayout pinDigits = ViewBindings.findChildViewById(rootView, id);
      if (pinDigits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout, even when all six
      // views were found.
      return new ControllerResetPinInputBinding((CoordinatorLayout) rootView, keyboard, pinDigits,
          toolbar, tvAdvice, tvDescription, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
