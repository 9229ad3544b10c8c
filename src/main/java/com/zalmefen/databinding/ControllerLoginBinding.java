/*
 * Binds the controller_login layout: a fingerprint button, an image, a keyboard, a PIN digit
 * layout and three text views. Both inflate overloads create the tree and call bind. Bind requires
 * each of the seven children to exist below a CoordinatorLayout root and throws a
 * NullPointerException for the first one missing; otherwise the private constructor stores them as
 * final fields.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BRKeyboard;
import com.zalmefen.legacy.presenter.customviews.PinLayout;

public final class ControllerLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; callers attach this view, not an individual
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFingerprint;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final BRKeyboard keyboard;

  @NonNull
  public final PinLayout pinDigits;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private ControllerLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnFingerprint, @NonNull AppCompatImageView ivImage,
      @NonNull BRKeyboard keyboard, @NonNull PinLayout pinDigits, @NonNull TextView tvReset,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFingerprint = btnFingerprint;
    this.ivImage = ivImage;
    this.keyboard = keyboard;
    this.pinDigits = pinDigits;
    this.tvReset = tvReset;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null, so no container LayoutParams apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.controller_login, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If btn_fingerprint exists but iv_image does not, id ends at R.id.iv_image, and keyboard,
    // pin_digits and the text views are never looked up.
    missingId: {
      id = R.id.btn_fingerprint;
      AppCompatImageButton btnFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerprint == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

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

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CoordinatorLayout, even after every child
      // was found.
      return new ControllerLoginBinding((CoordinatorLayout) rootView, btnFingerprint, ivImage,
          keyboard, pinDigits, tvReset, tvSubtitle, tvTitle);
    }
    // The message carries the resource name, such as "com.zalmefen:id/pin_digits", instead of
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
