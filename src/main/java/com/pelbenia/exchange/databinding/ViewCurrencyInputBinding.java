/*
 * Binds the nine views of the currency input layout that CurrencyInputView merges into itself, so
 * the binding's root is the CurrencyInputView. inflate adds the layout's children straight to the
 * given parent and hands that parent to bind. bind looks each id up below the parent in a fixed
 * order and fails on the first one that is absent. The result only holds references, which the
 * custom view reads and writes to show the title, currency, amounts, fiat symbol and instant tag.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;

/**
 * Views of view_currency_input, a merge layout that CurrencyInputView inflates into itself: the crypto selector, the crypto amount and its fiat value.
 */
public final class ViewCurrencyInputBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, cast in bind, so getRoot returns the custom view itself
   * rather than a view from the layout file.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewCurrencySelector;

  /**
   * The view with id iv_icon must be a CryptoCurrencyIconView or a subclass, or the assignment
   * after the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CryptoCurrencyIconView ivIcon;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final EditText etCryptoAmount;

  @NonNull
  public final TextView tvFiatCurrencySymbol;

  @NonNull
  public final EditText etFiatAmount;

  @NonNull
  public final TextView tvInstantAch;

  private ViewCurrencyInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout viewCurrencySelector, @NonNull CryptoCurrencyIconView ivIcon, @NonNull TextView tvCurrency, @NonNull ImageView ivArrow, @NonNull EditText etCryptoAmount, @NonNull TextView tvFiatCurrencySymbol, @NonNull EditText etFiatAmount, @NonNull TextView tvInstantAch) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewCurrencySelector = viewCurrencySelector;
    this.ivIcon = ivIcon;
    this.tvCurrency = tvCurrency;
    this.ivArrow = ivArrow;
    this.etCryptoAmount = etCryptoAmount;
    this.tvFiatCurrencySymbol = tvFiatCurrencySymbol;
    this.etFiatAmount = etFiatAmount;
    this.tvInstantAch = tvInstantAch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added straight into [parent], which becomes the root.
   */
  @NonNull
  public static ViewCurrencyInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs despite the annotation because Java callers can still pass null, and a merge
    // layout has nothing to inflate into without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches, which a merge root requires. It
    // returns the parent rather than a new view, so its result is not needed.
    inflater.inflate(R.layout.view_currency_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCurrencyInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    // Each lookup sets id before it searches. A null result breaks out to the error path below, so
    // only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.view_currency_selector;
      LinearLayout viewCurrencySelector = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencySelector == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      CryptoCurrencyIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      id = R.id.et_crypto_amount;
      EditText etCryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCryptoAmount == null) {
        break missingId;
      }
      id = R.id.tv_fiat_currency_symbol;
      TextView tvFiatCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatCurrencySymbol == null) {
        break missingId;
      }
      id = R.id.et_fiat_amount;
      EditText etFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFiatAmount == null) {
        break missingId;
      }
      id = R.id.tv_instant_ach;
      TextView tvInstantAch = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantAch == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. CurrencyInputView is one, but binding
      // any other parent throws ClassCastException here.
      return new ViewCurrencyInputBinding((ConstraintLayout) rootView, tvTitle, viewCurrencySelector, ivIcon, tvCurrency, ivArrow, etCryptoAmount, tvFiatCurrencySymbol, etFiatAmount, tvInstantAch);
    }
    // getResourceName gives the package-qualified name, such as <package>:id/tv_title when the
    // title is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
