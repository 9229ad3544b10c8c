/*
 * Binds the controller_delete_account layout to seven typed fields under a CoordinatorLayout root.
 * inflate builds the view tree and hands its root to bind. bind checks the seven ids in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find. Beyond these view references the class keeps no state.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

/**
 * Built only by bind, so every public field holds a view that was found under the root.
 */
public final class ControllerDeleteAccountBinding implements ViewBinding {
  /**
   * The layout's root, typed as CoordinatorLayout because bind casts to that type before
   * constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final CheckBox cbConfirmation;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvSubtitle;

  private ControllerDeleteAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull CheckBox cbConfirmation,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbConfirmation = cbConfirmation;
    this.toolbar = toolbar;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root and not the parent; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.controller_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides which id is reported when several are absent: if both toolbar and
   * tv_subtitle are gone, toolbar is checked third and is the one named.
   */
  @NonNull
  public static ControllerDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // The variable's type fixes the cast, so a view with this id but another class throws
      // ClassCastException here instead of counting as missing.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_confirmation;
      CheckBox cbConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description_1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_description_2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_description_3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ControllerDeleteAccountBinding((CoordinatorLayout) rootView, btnContinue,
          cbConfirmation, toolbar, tvDescription1, tvDescription2, tvDescription3, tvSubtitle);
    }
    // Reached only through a break, so id names the view that failed, e.g.
    // "com.zalmefen:id/cb_confirmation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
