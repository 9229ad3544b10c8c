/*
 * Wraps the inflated fragment_payment_processing layout and keeps typed references to its twelve
 * views with IDs, so callers use fields instead of repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks each view up once, in a fixed order, and
 * passes them all to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first absent ID, so a returned binding has every field filled.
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

public final class FragmentPaymentProcessingBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field, and it is the same object that was passed to bind after the
   * cast there, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialButton btnDifferentMethod;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final MaterialButton btnPurchaseDetails;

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

  private FragmentPaymentProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnContactSupport, @NonNull MaterialButton btnDifferentMethod,
      @NonNull MaterialButton btnHome, @NonNull MaterialButton btnPurchaseDetails,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout contentLoaded,
      @NonNull LinearLayout contentProcessing,
      @NonNull CircularProgressIndicator initialLoadingIndicator,
      @NonNull LottieAnimationView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvProcessingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnDifferentMethod = btnDifferentMethod;
    this.btnHome = btnHome;
    this.btnPurchaseDetails = btnPurchaseDetails;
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
  public static FragmentPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without layout params from a parent and
    // stays detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent only
    // supplies layout params here, and attaching is done by addView below. Passing true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProcessingBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; a null result breaks out of the labelled
    // block, and control skips the return and reaches the throw with that ID still set.
    int id;
    missingId: {
      id = R.id.btn_contact_support;
      // findChildViewById searches the root's descendants and casts the match to the declared
      // type, so an element with this ID whose class is not a MaterialButton throws
      // ClassCastException here instead of returning null.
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

      id = R.id.btn_purchase_details;
      MaterialButton btnPurchaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseDetails == null) {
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

      // Even when all twelve children were found, this cast throws ClassCastException if the root
      // passed to bind is not a FrameLayout.
      return new FragmentPaymentProcessingBinding((FrameLayout) rootView, btnContactSupport,
          btnDifferentMethod, btnHome, btnPurchaseDetails, clButtons, contentLoaded,
          contentProcessing, initialLoadingIndicator, ivIcon, tvDescription, tvProcessingTitle,
          tvTitle);
    }
    // Example: if btn_home is absent, the first three lookups succeed, id stays at R.id.btn_home,
    // and the message ends with its full resource name in package:id/btn_home form. The later
    // views are never looked up, so only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
