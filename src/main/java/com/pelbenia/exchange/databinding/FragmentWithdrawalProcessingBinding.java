/*
 * Collects the twelve required views of the withdrawal processing layout into final fields of one
 * object. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * given parent, and pass the root to bind. bind finds each child by id in turn and throws, naming
 * the first missing id, or else builds the object through the private constructor. The binding
 * exposes two content containers and a progress indicator side by side and sets no visibility, so
 * which one shows is left to the code that uses it.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.exchange.R;

/**
 * All twelve public fields are non-null after construction, because bind builds an instance only
 * when every lookup succeeded.
 */
public final class FragmentWithdrawalProcessingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialButton btnDifferentMethod;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final MaterialButton btnSellDetails;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout contentLoaded;

  @NonNull
  public final LinearLayout contentProcessing;

  @NonNull
  public final CircularProgressIndicator initialLoadingIndicator;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProcessingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies the FrameLayout root and the twelve
   * views in declaration order. It only stores them.
   */
  private FragmentWithdrawalProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnContactSupport, @NonNull MaterialButton btnDifferentMethod,
      @NonNull MaterialButton btnHome, @NonNull MaterialButton btnSellDetails,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout contentLoaded,
      @NonNull LinearLayout contentProcessing,
      @NonNull CircularProgressIndicator initialLoadingIndicator,
      @NonNull LottieAnimationView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvProcessingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnDifferentMethod = btnDifferentMethod;
    this.btnHome = btnHome;
    this.btnSellDetails = btnSellDetails;
    this.clButtons = clButtons;
    this.contentLoaded = contentLoaded;
    this.contentProcessing = contentProcessing;
    this.initialLoadingIndicator = initialLoadingIndicator;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvProcessingTitle = tvProcessingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching: a non-null parent only supplies LayoutParams
    // for the root, and addView below does the actual attach.
    View root = inflater.inflate(R.layout.fragment_withdrawal_processing, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalProcessingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.btn_contact_support;
      // Example: if btn_contact_support is present but btn_different_method is missing, id is
      // R.id.btn_different_method at the break, so that name is reported and the ten later ids are
      // never searched.
      MaterialButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btn_different_method;
      MaterialButton btnDifferentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnDifferentMethod == null) {
        break missingId;
      }

      id = R.id.btn_home;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_sell_details;
      MaterialButton btnSellDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSellDetails == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.content_loaded;
      ConstraintLayout contentLoaded = ViewBindings.findChildViewById(rootView, id);
      if (contentLoaded == null) {
        break missingId;
      }

      id = R.id.content_processing;
      LinearLayout contentProcessing = ViewBindings.findChildViewById(rootView, id);
      if (contentProcessing == null) {
        break missingId;
      }

      id = R.id.initial_loading_indicator;
      CircularProgressIndicator initialLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_processing_title;
      TextView tvProcessingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The cast is the only check on the
      // root's type.
      return new FragmentWithdrawalProcessingBinding((FrameLayout) rootView, btnContactSupport,
          btnDifferentMethod, btnHome, btnSellDetails, clButtons, contentLoaded, contentProcessing,
          initialLoadingIndicator, ivIcon, tvDescription, tvProcessingTitle, tvTitle);
    }
    // Converts the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
