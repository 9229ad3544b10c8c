/*
 * Binds an options sheet whose LinearLayout root holds three MaterialButtons: btnBuyAch,
 * btnBuyCard and btnSell. bind reads the root as bottomSheetExchangeOptionsRoot, resolves the
 * three button ids in order and then constructs the binding; inflate only prepares the tree first.
 * If any button is missing from the layout, bind throws with that id's name.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetExchangeOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, taken by casting the root, never by lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetExchangeOptionsRoot;

  @NonNull
  public final MaterialButton btnBuyAch;

  @NonNull
  public final MaterialButton btnBuyCard;

  @NonNull
  public final MaterialButton btnSell;

  private BottomSheetExchangeOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetExchangeOptionsRoot, @NonNull MaterialButton btnBuyAch,
      @NonNull MaterialButton btnBuyCard, @NonNull MaterialButton btnSell) {
    this.rootView = rootView;
    this.bottomSheetExchangeOptionsRoot = bottomSheetExchangeOptionsRoot;
    this.btnBuyAch = btnBuyAch;
    this.btnBuyCard = btnBuyCard;
    this.btnSell = btnSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root comes back from inflate. The parent only provides layout
    // params, and adding the root depends on attachToParent below.
    View root = inflater.inflate(R.layout.bottom_sheet_exchange_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExchangeOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Taken before any id is set. Because it is a cast, a root that is not a LinearLayout throws
      // ClassCastException instead of breaking out.
      LinearLayout bottomSheetExchangeOptionsRoot = (LinearLayout) rootView;

      id = R.id.btn_buy_ach;
      MaterialButton btnBuyAch = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAch == null) {
        break missingId;
      }

      id = R.id.btn_buy_card;
      MaterialButton btnBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCard == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      // Reached only when all three buttons were found.
      return new BottomSheetExchangeOptionsBinding((LinearLayout) rootView,
          bottomSheetExchangeOptionsRoot, btnBuyAch, btnBuyCard, btnSell);
    }
    // For example, if btn_buy_ach is found but btn_buy_card is not, id is R.id.btn_buy_card here,
    // and btn_sell is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
