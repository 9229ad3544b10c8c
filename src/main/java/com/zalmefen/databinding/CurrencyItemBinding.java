/*
 * Wraps the currency_item layout, a FrameLayout root holding one required text view. inflate
 * creates the tree and passes its root to bind, which stores the reference or throws naming the
 * missing ID.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class CurrencyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currencyItemText;

  private CurrencyItemBinding(@NonNull FrameLayout rootView, @NonNull TextView currencyItemText) {
    this.rootView = rootView;
    this.currencyItemText = currencyItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add below happens only when requested.
    View root = inflater.inflate(R.layout.currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.currency_item_text;
      TextView currencyItemText = ViewBindings.findChildViewById(rootView, id);
      if (currencyItemText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CurrencyItemBinding((FrameLayout) rootView, currencyItemText);
    }
    // The only way to get here is a missing currency_item_text, so the message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
