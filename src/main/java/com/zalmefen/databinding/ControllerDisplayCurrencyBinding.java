/*
 * Binds the controller_display_currency layout's list and toolbar to typed fields, failing with a
 * NullPointerException that names whichever of the two ids is missing first.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerDisplayCurrencyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView currencyList;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ControllerDisplayCurrencyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView currencyList, @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.currencyList = currencyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDisplayCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDisplayCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_display_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * currency_list is checked before toolbar, so when both are absent currency_list is the id
   * reported.
   */
  @NonNull
  public static ControllerDisplayCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.currency_list;
      RecyclerView currencyList = ViewBindings.findChildViewById(rootView, id);
      if (currencyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires a CoordinatorLayout root.
      return new ControllerDisplayCurrencyBinding((CoordinatorLayout) rootView, currencyList,
          toolbar);
    }
    // id holds the last id assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
