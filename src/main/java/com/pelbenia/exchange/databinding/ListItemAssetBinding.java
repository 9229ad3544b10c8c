/*
 * Binds a list row for an asset: a logo view and four text views under a ConstraintLayout root.
 * inflate creates the row and passes it to bind, which checks the five ids in order and throws,
 * naming the first one missing, or else stores them through the private constructor.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;

/**
 * Every public field is non-null once an instance exists, because bind constructs only after all
 * five lookups succeed.
 */
public final class ListItemAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CryptoCurrencyIconView ivLogo;

  @NonNull
  public final TextView tvCryptoAmount;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ListItemAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CryptoCurrencyIconView ivLogo, @NonNull TextView tvCryptoAmount,
      @NonNull TextView tvFiatAmount, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCryptoAmount = tvCryptoAmount;
    this.tvFiatAmount = tvFiatAmount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent only lends LayoutParams here, and any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.list_item_asset, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here and falls through to the throw. For example, a row lacking
    // tv_fiat_amount reports that id, and tv_subtitle and tv_title are never looked up.
    missingId: {
      id = R.id.iv_logo;
      CryptoCurrencyIconView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_crypto_amount;
      TextView tvCryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoAmount == null) {
        break missingId;
      }

      id = R.id.tv_fiat_amount;
      TextView tvFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatAmount == null) {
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

      // Reached only when every lookup returned a view, so no field is null.
      return new ListItemAssetBinding((ConstraintLayout) rootView, ivLogo, tvCryptoAmount,
          tvFiatAmount, tvSubtitle, tvTitle);
    }
    // id still holds the last id tried, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
