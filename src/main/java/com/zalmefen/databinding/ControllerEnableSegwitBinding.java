/*
 * Binds the controller_enable_segwit layout to twelve typed fields under a CoordinatorLayout root.
 * inflate builds the view tree and passes its root to bind. bind checks the twelve ids in a fixed
 * order and either returns a complete binding or throws for the first absent id. Two
 * ConstraintLayout sections and four buttons are exposed side by side, so callers can reach every
 * part of the screen through a single instance. No state is kept beyond the view references.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

/**
 * Instances are created only by bind, so every public field refers to a view found under the root.
 */
public final class ControllerEnableSegwitBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView baseTextView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * One of two ConstraintLayout sections bound as separate fields; each must be present for bind
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout confirmChoiceLayout;

  @NonNull
  public final TextView confirmationInstructions1;

  @NonNull
  public final ConstraintLayout confirmationLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialButton enableButton;

  /**
   * imageView and imageView2 are distinct ids, each looked up and null-checked on its own.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  private ControllerEnableSegwitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView baseTextView, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout confirmChoiceLayout, @NonNull TextView confirmationInstructions1,
      @NonNull ConstraintLayout confirmationLayout, @NonNull MaterialButton continueButton,
      @NonNull TextView description, @NonNull MaterialButton doneButton,
      @NonNull MaterialButton enableButton, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.baseTextView = baseTextView;
    this.cancelButton = cancelButton;
    this.confirmChoiceLayout = confirmChoiceLayout;
    this.confirmationInstructions1 = confirmationInstructions1;
    this.confirmationLayout = confirmationLayout;
    this.continueButton = continueButton;
    this.description = description;
    this.doneButton = doneButton;
    this.enableButton = enableButton;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerEnableSegwitBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, so the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerEnableSegwitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, which makes the inflater return the layout's root rather than the
    // parent; the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.controller_enable_segwit, parent, false);
    // A true attachToParent requires a non-null parent, and the root is added before bind checks
    // any child ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null. For example, if baseTextView
   * through description are found but done_button is missing, the break leaves id equal to
   * R.id.done_button, and enable_button, imageView, imageView2 and toolbar are never looked up.
   */
  @NonNull
  public static ControllerEnableSegwitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.baseTextView;
      // The variable's type drives the generic cast, so a view with this id but of another class
      // throws ClassCastException here rather than being reported as missing.
      TextView baseTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseTextView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_choice_layout;
      ConstraintLayout confirmChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmChoiceLayout == null) {
        break missingId;
      }

      id = R.id.confirmation_instructions1;
      TextView confirmationInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInstructions1 == null) {
        break missingId;
      }

      id = R.id.confirmation_layout;
      ConstraintLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.enable_button;
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast requires rootView to be a
      // CoordinatorLayout.
      return new ControllerEnableSegwitBinding((CoordinatorLayout) rootView, baseTextView,
          cancelButton, confirmChoiceLayout, confirmationInstructions1, confirmationLayout,
          continueButton, description, doneButton, enableButton, imageView, imageView2, toolbar);
    }
    // Names the failing view in full, e.g. "com.zalmefen:id/done_button", inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
