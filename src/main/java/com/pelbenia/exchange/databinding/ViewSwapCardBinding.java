/*
 * Gives typed access to the child views of the view_swap_card layout, so callers never look them
 * up by id themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child in turn and returns a binding only when all eight are present. If any
 * child is absent, it throws instead. getRoot hands back the same root view the binding was built
 * from.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CurrencyInputView;

public final class ViewSwapCardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, so that layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSwap;

  @NonNull
  public final TextView tvBuyingCurrencyNetworkFee;

  @NonNull
  public final TextView tvBuyingCurrencyNetworkFeeTitle;

  @NonNull
  public final TextView tvSellingCurrencyNetworkFee;

  @NonNull
  public final TextView tvSellingCurrencyNetworkFeeTitle;

  @NonNull
  public final CurrencyInputView viewInputBuyingCurrency;

  @NonNull
  public final CurrencyInputView viewInputSellingCurrency;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null; that is what makes the NonNull annotations on the fields hold.
   */
  private ViewSwapCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSwap, @NonNull TextView tvBuyingCurrencyNetworkFee,
      @NonNull TextView tvBuyingCurrencyNetworkFeeTitle,
      @NonNull TextView tvSellingCurrencyNetworkFee,
      @NonNull TextView tvSellingCurrencyNetworkFeeTitle,
      @NonNull CurrencyInputView viewInputBuyingCurrency,
      @NonNull CurrencyInputView viewInputSellingCurrency, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnSwap = btnSwap;
    this.tvBuyingCurrencyNetworkFee = tvBuyingCurrencyNetworkFee;
    this.tvBuyingCurrencyNetworkFeeTitle = tvBuyingCurrencyNetworkFeeTitle;
    this.tvSellingCurrencyNetworkFee = tvSellingCurrencyNetworkFee;
    this.tvSellingCurrencyNetworkFeeTitle = tvSellingCurrencyNetworkFeeTitle;
    this.viewInputBuyingCurrency = viewInputBuyingCurrency;
    this.viewInputSellingCurrency = viewInputSellingCurrency;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwapCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and no parent layout params are generated for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand afterwards, so the view handed to
    // bind is always the layout's own root rather than the parent. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_swap_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwapCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Any break skips the return below and reaches the throw with id still holding the failed
    // lookup; for example, if only tv_selling_currency_network_fee is absent, the first three
    // lookups pass and the exception names that id.
    missingId: {
      id = R.id.btn_swap;
      AppCompatImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.tv_buying_currency_network_fee;
      TextView tvBuyingCurrencyNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingCurrencyNetworkFee == null) {
        break missingId;
      }

      id = R.id.tv_buying_currency_network_fee_title;
      TextView tvBuyingCurrencyNetworkFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingCurrencyNetworkFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_selling_currency_network_fee;
      TextView tvSellingCurrencyNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingCurrencyNetworkFee == null) {
        break missingId;
      }

      id = R.id.tv_selling_currency_network_fee_title;
      TextView tvSellingCurrencyNetworkFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingCurrencyNetworkFeeTitle == null) {
        break missingId;
      }

      id = R.id.view_input_buying_currency;
      CurrencyInputView viewInputBuyingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBuyingCurrency == null) {
        break missingId;
      }

      id = R.id.view_input_selling_currency;
      CurrencyInputView viewInputSellingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewInputSellingCurrency == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewSwapCardBinding((ConstraintLayout) rootView, btnSwap,
          tvBuyingCurrencyNetworkFee, tvBuyingCurrencyNetworkFeeTitle,
          tvSellingCurrencyNetworkFee, tvSellingCurrencyNetworkFeeTitle,
          viewInputBuyingCurrency, viewInputSellingCurrency, viewSeparator);
    }
    // getResourceName yields the full package:type/entry name, which makes the message point at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
