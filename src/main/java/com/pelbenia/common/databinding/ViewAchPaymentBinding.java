/*
 * Binds view_ach_payment, a ConstraintLayout holding three image views and three text views.
 * Callers either inflate it, optionally into a parent, or bind an existing tree. Both paths end in
 * bind, which resolves the six children by ID in declaration order. It returns the binding only
 * when all six are found, else throws naming the first missing one.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.R;

public final class ViewAchPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardLogoAlert;

  @NonNull
  public final AppCompatImageView ivChevron;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private ViewAchPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardLogoAlert, @NonNull AppCompatImageView ivChevron,
      @NonNull AppCompatImageView ivLogo, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCardLogoAlert = ivCardLogoAlert;
    this.ivChevron = ivChevron;
    this.ivLogo = ivLogo;
    this.tvAccountNumber = tvAccountNumber;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the root is left detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the explicit
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.view_ach_payment, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so with iv_chevron and tv_error both missing the message names
   * only iv_chevron.
   */
  @NonNull
  public static ViewAchPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_card_logo_alert;
      AppCompatImageView ivCardLogoAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogoAlert == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast after all six lookups pass; a root of another type throws ClassCastException here.
      return new ViewAchPaymentBinding((ConstraintLayout) rootView, ivCardLogoAlert, ivChevron,
          ivLogo, tvAccountNumber, tvError, tvTitle);
    }
    // Converts the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
