/*
 * Binds the controller_disabled layout to eight typed fields under a CoordinatorLayout root.
 * inflate creates the view tree and passes its root to bind. bind looks the ids up in a fixed
 * order and stops at the first absent one. The finished binding is only a set of view references
 * and keeps no other state.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

/**
 * The constructor is private, so bind is the only source of instances and each field is a view
 * found in the tree.
 */
public final class ControllerDisabledBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnResetPin;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Container looked up by its own id, separately from the counter text inside it; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvInfoPin;

  @NonNull
  public final TextView tvTitle;

  private ControllerDisabledBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnResetPin, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llCounter, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvCounter, @NonNull TextView tvDisabled, @NonNull TextView tvInfoPin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnResetPin = btnResetPin;
    this.ivImage = ivImage;
    this.llCounter = llCounter;
    this.toolbar = toolbar;
    this.tvCounter = tvCounter;
    this.tvDisabled = tvDisabled;
    this.tvInfoPin = tvInfoPin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is inflated without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which bind needs; the parent only
    // supplies layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.controller_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Java accepts the uninitialized id at the throw because every break follows an assignment to
   * it. For example, if btn_reset_pin and iv_image are found but ll_counter is not, the break
   * leaves id equal to R.id.ll_counter and the later lookups never run.
   */
  @NonNull
  public static ControllerDisabledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_reset_pin;
      MaterialButton btnResetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPin == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The inferred type makes this lookup cast to AppCompatImageView, so a view with this id but
      // of another class throws ClassCastException here.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_counter;
      LinearLayout llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_disabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabled == null) {
        break missingId;
      }

      id = R.id.tv_info_pin;
      TextView tvInfoPin = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // CoordinatorLayout.
      return new ControllerDisabledBinding((CoordinatorLayout) rootView, btnResetPin, ivImage,
          llCounter, toolbar, tvCounter, tvDisabled, tvInfoPin, tvTitle);
    }
    // The full resource name, e.g. "com.zalmefen:id/tv_counter", is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
