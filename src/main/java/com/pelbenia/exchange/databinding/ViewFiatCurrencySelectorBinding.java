/*
 * Binds the icon, code text and arrow that FiatCurrencySelectorView merges into itself, so the
 * root is that view. inflate adds the children to the given parent and returns bind(parent). bind
 * finds each id below the parent and throws on the first one that is missing, naming it.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.FiatCurrencyIconView;

/**
 * Views of view_fiat_currency_selector, a merge layout that FiatCurrencySelectorView inflates into itself.
 */
public final class ViewFiatCurrencySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id view_icon must be a FiatCurrencyIconView, whose loadIcon picks the USD or the
   * generic drawable, or the assignment after the lookup fails.
   */
  @NonNull
  public final FiatCurrencyIconView viewIcon;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final ImageView ivArrow;

  private ViewFiatCurrencySelectorBinding(@NonNull LinearLayout rootView, @NonNull FiatCurrencyIconView viewIcon, @NonNull TextView tvCurrency, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.viewIcon = viewIcon;
    this.tvCurrency = tvCurrency;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added straight into [parent], which becomes the root.
   */
  @NonNull
  public static ViewFiatCurrencySelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs despite the annotation because Java callers can pass null, and the merge
    // children need a parent to land in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_fiat_currency_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFiatCurrencySelectorBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    // Lookups run icon, text, arrow. The first null leaves the block with id on that view, so the
    // exception names exactly one missing view.
    missingId: {
      id = R.id.view_icon;
      FiatCurrencyIconView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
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

      // Casting to LinearLayout makes a LinearLayout parent a precondition of both inflate and
      // bind.
      return new ViewFiatCurrencySelectorBinding((LinearLayout) rootView, viewIcon, tvCurrency, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
