/*
 * Wraps the currency_list_item layout, a RelativeLayout root holding a checkmark image and a text
 * view. inflate builds the tree and hands its root to bind. bind checks both children in order,
 * throws naming the first one missing, and otherwise builds the object through the private
 * constructor.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class CurrencyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView currencyCheckmark;

  @NonNull
  public final TextView currencyItemText;

  private CurrencyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView currencyCheckmark, @NonNull TextView currencyItemText) {
    this.rootView = rootView;
    this.currencyCheckmark = currencyCheckmark;
    this.currencyItemText = currencyItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; a requested
    // attach is done afterwards by addView.
    View root = inflater.inflate(R.layout.currency_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The checkmark is checked first, so if both children are missing the error names
      // currency_checkmark, not currency_item_text.
      id = R.id.currency_checkmark;
      ImageView currencyCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (currencyCheckmark == null) {
        break missingId;
      }

      id = R.id.currency_item_text;
      TextView currencyItemText = ViewBindings.findChildViewById(rootView, id);
      if (currencyItemText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException even after
      // both lookups succeed.
      return new CurrencyListItemBinding((RelativeLayout) rootView, currencyCheckmark,
          currencyItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
