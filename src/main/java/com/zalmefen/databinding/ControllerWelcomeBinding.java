/*
 * Wraps the views of the controller_welcome layout in one object so callers get typed references
 * instead of looking up each ID themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds the six required children, casts the root to
 * CoordinatorLayout and stores every reference in a final field. A caller holding an already
 * inflated tree can call bind directly, and once built the object keeps no other state.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView animationView2;

  @NonNull
  public final MaterialButton buttonNewWallet;

  @NonNull
  public final MaterialButton buttonRecoverWallet;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton faqButton;

  @NonNull
  public final TextView introSubtitle;

  private ControllerWelcomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView animationView2, @NonNull MaterialButton buttonNewWallet,
      @NonNull MaterialButton buttonRecoverWallet, @NonNull ConstraintLayout content,
      @NonNull ImageButton faqButton, @NonNull TextView introSubtitle) {
    this.rootView = rootView;
    this.animationView2 = animationView2;
    this.buttonNewWallet = buttonNewWallet;
    this.buttonRecoverWallet = buttonRecoverWallet;
    this.content = content;
    this.faqButton = faqButton;
    this.introSubtitle = introSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // for the root without adding it, and bind then receives the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.controller_welcome, parent, false);
    // Passing attachToParent as true requires a non-null parent, since with null this line fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerWelcomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so that a break names the view that was absent.
      // Checks run top to bottom, so only the first missing view is reported.
      id = R.id.animationView2;
      AppCompatImageView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.button_new_wallet;
      MaterialButton buttonNewWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewWallet == null) {
        break missingId;
      }

      id = R.id.button_recover_wallet;
      MaterialButton buttonRecoverWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverWallet == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.faq_button;
      ImageButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.intro_subtitle;
      TextView introSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (introSubtitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ControllerWelcomeBinding((CoordinatorLayout) rootView, animationView2,
          buttonNewWallet, buttonRecoverWallet, content, faqButton, introSubtitle);
    }
    // Reached only through a break. For example, if button_recover_wallet is absent, id still
    // holds R.id.button_recover_wallet and the message ends with its resource name in
    // package:id/button_recover_wallet form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
