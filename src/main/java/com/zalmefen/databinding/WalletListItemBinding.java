/*
 * Binds the wallet_list_item layout for one wallet row: a crypto icon, the wallet name, balances
 * in currency and fiat, the trade price, the price change, a sync progress bar and label, plus a
 * divider, a guideline and the inner wallet card. inflate builds the tree, and bind resolves
 * eleven children by id, treating the FrameLayout root itself as the shimmer layout. bind fails on
 * the first required view that is absent. So a layout change that drops or renames any of these
 * ids breaks every caller at bind time rather than later.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;

public final class WalletListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CryptoCurrencyIconView ivCryptoIcon;

  @NonNull
  public final TextView priceChange;

  /**
   * Not a separate child: bind assigns the root here, so changes to this view's visibility or
   * children affect the whole row.
   */
  @NonNull
  public final FrameLayout shimmerLayout;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView syncingLabel;

  @NonNull
  public final TextView walletBalanceCurrency;

  @NonNull
  public final TextView walletBalanceFiat;

  @NonNull
  public final ConstraintLayout walletCard;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final TextView walletTradePrice;

  private WalletListItemBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline2, @NonNull CryptoCurrencyIconView ivCryptoIcon,
      @NonNull TextView priceChange, @NonNull FrameLayout shimmerLayout,
      @NonNull ProgressBar syncProgress, @NonNull TextView syncingLabel,
      @NonNull TextView walletBalanceCurrency, @NonNull TextView walletBalanceFiat,
      @NonNull ConstraintLayout walletCard, @NonNull TextView walletName,
      @NonNull TextView walletTradePrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline2 = guideline2;
    this.ivCryptoIcon = ivCryptoIcon;
    this.priceChange = priceChange;
    this.shimmerLayout = shimmerLayout;
    this.syncProgress = syncProgress;
    this.syncingLabel = syncingLabel;
    this.walletBalanceCurrency = walletBalanceCurrency;
    this.walletBalanceFiat = walletBalanceFiat;
    this.walletCard = walletCard;
    this.walletName = walletName;
    this.walletTradePrice = walletTradePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because it does not attach. addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result exits with id naming the missing view.
    // With guideline2 absent, for instance, the throw reports guideline2 and nothing after it is
    // checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_crypto_icon;
      CryptoCurrencyIconView ivCryptoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCryptoIcon == null) {
        break missingId;
      }

      id = R.id.price_change;
      TextView priceChange = ViewBindings.findChildViewById(rootView, id);
      if (priceChange == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no id check. This cast throws
      // ClassCastException if the root is not a FrameLayout, before the remaining ids are tried.
      FrameLayout shimmerLayout = (FrameLayout) rootView;

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.syncing_label;
      TextView syncingLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncingLabel == null) {
        break missingId;
      }

      id = R.id.wallet_balance_currency;
      TextView walletBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.wallet_balance_fiat;
      TextView walletBalanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceFiat == null) {
        break missingId;
      }

      id = R.id.wallet_card;
      ConstraintLayout walletCard = ViewBindings.findChildViewById(rootView, id);
      if (walletCard == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.wallet_trade_price;
      TextView walletTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (walletTradePrice == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root reaches the constructor twice, once as rootView and
      // once as shimmerLayout.
      return new WalletListItemBinding((FrameLayout) rootView, divider, guideline2, ivCryptoIcon,
          priceChange, shimmerLayout, syncProgress, syncingLabel, walletBalanceCurrency,
          walletBalanceFiat, walletCard, walletName, walletTradePrice);
    }
    // getResourceName maps the recorded id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
