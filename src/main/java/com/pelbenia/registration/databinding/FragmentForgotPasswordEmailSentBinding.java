/*
 * Binds the views of the fragment_forgot_password_email_sent layout to typed fields. Callers
 * either inflate the layout, which hands the new tree to bind, or pass an already inflated tree to
 * bind directly. bind looks up six child ids one after another and builds the holder only when
 * each one exists; otherwise it throws, naming the first absent id. All fields are final, so a
 * holder never changes after construction.
 */
package com.pelbenia.registration.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

public final class FragmentForgotPasswordEmailSentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed CoordinatorLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnChangeEmail;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentForgotPasswordEmailSentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnChangeEmail, @NonNull MaterialButton btnResend,
      @NonNull AppCompatImageView ivHeader, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.btnResend = btnResend;
    this.ivHeader = ivHeader;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of ViewBinding, so callers get the CoordinatorLayout without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are dropped and the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters. Attaching
    // stays false here and is done below, so the value returned is the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_email_sent, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordEmailSentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Example: if btn_change_email and btn_resend exist but iv_header does not, the break happens
    // with id equal to R.id.iv_header, and toolbar and the two text views are never looked up.
    missingId: {
      id = R.id.btn_change_email;
      MaterialButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast assumes the layout's root is a CoordinatorLayout. A tree with another root class
      // throws ClassCastException here even when every child was found.
      return new FragmentForgotPasswordEmailSentBinding((CoordinatorLayout) rootView, btnChangeEmail,
          btnResend, ivHeader, toolbar, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
