/*
 * Gives typed access to the three required views of the controller_pin_reset_completed layout.
 * Inflate creates the view tree and calls bind, which finds the button, image and title by id and
 * hands them with the root to the private constructor. If any of them is missing, bind throws
 * naming the first id it could not find.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerPinResetCompletedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnToHome;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private ControllerPinResetCompletedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnToHome, @NonNull AppCompatImageView ivImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToHome = btnToHome;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPinResetCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPinResetCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.controller_pin_reset_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPinResetCompletedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when its view is missing.
    int id;
    // Lookups run in the order btn_to_home, iv_image, tv_title. The first one that returns null
    // ends the block with id still set to it.
    missingId: {
      id = R.id.btn_to_home;
      MaterialButton btnToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnToHome == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only once all three views are found, so a root of
      // another type gives ClassCastException here.
      return new ControllerPinResetCompletedBinding((CoordinatorLayout) rootView, btnToHome,
          ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
