/*
 * Binds one payment method list row: a button, two image views and three text views under a
 * FrameLayout root. The inflate overloads create the row and hand its root to bind. bind looks up
 * the six ids in a fixed order and throws, naming the first one absent, or else passes them to the
 * private constructor, which only stores them.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.exchange.R;

/**
 * The object only holds references. Every public field is non-null once bind has returned.
 */
public final class ListItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMore;

  @NonNull
  public final AppCompatImageView ivCardLogo;

  @NonNull
  public final AppCompatImageView ivCardLogoAlert;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  private ListItemPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnMore, @NonNull AppCompatImageView ivCardLogo,
      @NonNull AppCompatImageView ivCardLogoAlert, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDate, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivCardLogo = ivCardLogo;
    this.ivCardLogoAlert = ivCardLogoAlert;
    this.tvCardNumber = tvCardNumber;
    this.tvDate = tvDate;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only provides LayoutParams, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.list_item_payment_method, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.btn_more;
      AppCompatImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_card_logo;
      // Example: if btn_more is found but iv_card_logo is missing, id holds R.id.iv_card_logo at
      // the break, so the error names it and the four later ids are not searched.
      AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.iv_card_logo_alert;
      AppCompatImageView ivCardLogoAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogoAlert == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The FrameLayout cast is the only check on the
      // root's own type.
      return new ListItemPaymentMethodBinding((FrameLayout) rootView, btnMore, ivCardLogo,
          ivCardLogoAlert, tvCardNumber, tvDate, tvError);
    }
    // Looks up the readable name of the id that failed, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers never receive a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
