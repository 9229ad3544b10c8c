package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.exchange.R;

/**
 * Views of view_currency_icon, a merge layout that CurrencyIconView inflates into itself: an icon, or the first letter of the code when there is none.
 */
public final class ViewCurrencyIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLetter;

  private ViewCurrencyIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added straight into [parent], which becomes the root.
   */
  @NonNull
  public static ViewCurrencyIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_currency_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCurrencyIconBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      return new ViewCurrencyIconBinding((FrameLayout) rootView, ivIcon, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
