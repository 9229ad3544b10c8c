/*
 * Binds the sell form's two custom inputs under the layout's own ConstraintLayout root: a
 * CurrencyInputView for the crypto amount and a FiatCurrencyInputView for the fiat amount. Each
 * input has already inflated and bound its own views in its constructor by the time bind finds it,
 * so this binding holds only the two outer views.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CurrencyInputView;
import com.pelbenia.exchange.ui.customview.FiatCurrencyInputView;

/**
 * Views of view_sell_card: the crypto sold and the fiat it brings.
 */
public final class ViewSellCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyInputView viewInputFrom;

  @NonNull
  public final FiatCurrencyInputView viewInputTo;

  private ViewSellCardBinding(@NonNull ConstraintLayout rootView, @NonNull CurrencyInputView viewInputFrom, @NonNull FiatCurrencyInputView viewInputTo) {
    this.rootView = rootView;
    this.viewInputFrom = viewInputFrom;
    this.viewInputTo = viewInputTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it keeps its layout_ attributes as the parent's
    // LayoutParams, and it is added afterwards only if asked. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_sell_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellCardBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    // view_input_from is looked up first, so if both inputs are missing the message names it.
    missingId: {
      id = R.id.view_input_from;
      CurrencyInputView viewInputFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewInputFrom == null) {
        break missingId;
      }
      id = R.id.view_input_to;
      FiatCurrencyInputView viewInputTo = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSellCardBinding((ConstraintLayout) rootView, viewInputFrom, viewInputTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
