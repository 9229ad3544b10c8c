/*
 * Inflates view_pelbenia_completed or binds an existing tree, and in both cases hands the root to
 * bind. bind checks for the single required image and, only if it is found, casts the root and
 * builds the binding. Otherwise it throws with the missing view's resource name.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.R;

/**
 * Binding for view_pelbenia_completed, with a FrameLayout root and one required image view.
 */
public final class ViewPelbeniaCompletedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmailVerified;

  private ViewPelbeniaCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEmailVerified) {
    this.rootView = rootView;
    this.ivEmailVerified = ivEmailVerified;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPelbeniaCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPelbeniaCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout root whether or not it is attached.
    View root = inflater.inflate(R.layout.view_pelbenia_completed, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants are searched, so iv_email_verified must be a child of rootView, not rootView
   * itself.
   */
  @NonNull
  public static ViewPelbeniaCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_email_verified;
      AppCompatImageView ivEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailVerified == null) {
        break missingId;
      }

      // Cast runs after the lookup succeeds, so a root that is not a FrameLayout fails with
      // ClassCastException here.
      return new ViewPelbeniaCompletedBinding((FrameLayout) rootView, ivEmailVerified);
    }
    // Reached only through the break above, so id is always R.id.iv_email_verified at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
