/*
 * Holds the title, fiat amount field and currency selector that FiatCurrencyInputView's layout
 * merges into it. inflate puts the children straight into the given parent, and bind looks all
 * three up below that parent, failing on the first absent id.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.FiatCurrencySelectorView;

/**
 * Views of view_fiat_currency_input, a merge layout that FiatCurrencyInputView inflates into itself.
 */
public final class ViewFiatCurrencyInputBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, cast in bind, so that parent must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etFiatAmount;

  /**
   * The selector is a FiatCurrencySelectorView, which merges and binds its own layout in turn, so
   * here it is found as a single view.
   */
  @NonNull
  public final FiatCurrencySelectorView viewCurrencySelector;

  private ViewFiatCurrencyInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etFiatAmount, @NonNull FiatCurrencySelectorView viewCurrencySelector) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etFiatAmount = etFiatAmount;
    this.viewCurrencySelector = viewCurrencySelector;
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
  public static ViewFiatCurrencyInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can ignore the annotation, and a merge layout has nothing to inflate into
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_fiat_currency_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFiatCurrencyInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    // A null lookup breaks to the error path with id still naming that view. For example, a layout
    // lacking et_fiat_amount reports et_fiat_amount even if the selector is missing too.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.et_fiat_amount;
      EditText etFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFiatAmount == null) {
        break missingId;
      }
      id = R.id.view_currency_selector;
      FiatCurrencySelectorView viewCurrencySelector = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencySelector == null) {
        break missingId;
      }

      return new ViewFiatCurrencyInputBinding((ConstraintLayout) rootView, tvTitle, etFiatAmount, viewCurrencySelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
