/*
 * Binds the controller_signal layout into final fields: two text views, an ImageView, a
 * LottieAnimationView, a LinearLayout, and the ConstraintLayout root. The inflate methods build
 * the tree and call bind, which looks up five children by id. Unlike those, layoutSignal is taken
 * straight from the root.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.R;

public final class ControllerSignalBinding implements ViewBinding {
  /**
   * The same object is also stored in layoutSignal, so that field and getRoot return one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView ivImageAnimated;

  @NonNull
  public final ConstraintLayout layoutSignal;

  @NonNull
  public final LinearLayout signalLayout;

  @NonNull
  public final TextView title;

  private ControllerSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView ivImage,
      @NonNull LottieAnimationView ivImageAnimated, @NonNull ConstraintLayout layoutSignal,
      @NonNull LinearLayout signalLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.ivImage = ivImage;
    this.ivImageAnimated = ivImageAnimated;
    this.layoutSignal = layoutSignal;
    this.signalLayout = signalLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params, because false goes to the inflater.
   * Attaching happens through addView and needs a non-null parent.
   */
  @NonNull
  public static ControllerSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and reports only the first absent one. The root must be a
   * ConstraintLayout for the cast below.
   */
  @NonNull
  public static ControllerSignalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_animated;
      LottieAnimationView ivImageAnimated = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAnimated == null) {
        break missingId;
      }

      // layoutSignal is the root itself, not a looked-up child, so it needs no null check and
      // leaves id unchanged. A root of any other type throws ClassCastException here, before
      // signal_layout and title are checked.
      ConstraintLayout layoutSignal = (ConstraintLayout) rootView;

      id = R.id.signal_layout;
      LinearLayout signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once through layoutSignal.
      return new ControllerSignalBinding((ConstraintLayout) rootView, description, ivImage,
          ivImageAnimated, layoutSignal, signalLayout, title);
    }
    // id is reassigned before every lookup, so it always names the failed one. It can never be the
    // root's id, since the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
