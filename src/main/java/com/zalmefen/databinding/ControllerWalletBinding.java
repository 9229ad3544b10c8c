/*
 * Binds the controller_wallet layout, rooted at a FrameLayout, to final fields for text views,
 * image views, layouts, two BRNotificationBars, a BRSearchBar, an ExchangeOptionsOverlay and a
 * RecyclerView. Two fields, chartContainer and marketData, hold nested bindings rather than views.
 * These are built by ChartViewBinding.bind and MarketDataViewBinding.bind on the views found under
 * those ids. inflate builds the tree and hands the root to bind, which checks twenty-three ids in
 * field order. The first absent id stops binding with a NullPointerException.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BRNotificationBar;
import com.zalmefen.ui.home.ExchangeOptionsOverlay;
import com.zalmefen.ui.wallet.BRSearchBar;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerWalletBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout balanceRow;

  @NonNull
  public final PelbeNiaToolbar breadBar;

  @NonNull
  public final ImageView buyButton;

  /**
   * Holds a ChartViewBinding made from the view found under chartContainer, not that view itself.
   */
  @NonNull
  public final ChartViewBinding chartContainer;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final CoordinatorLayout layoutHome;

  /**
   * Built the same way as chartContainer: a MarketDataViewBinding over the view found under
   * market_data.
   */
  @NonNull
  public final MarketDataViewBinding marketData;

  @NonNull
  public final LinearLayout marketInfo;

  /**
   * This field and notificationBarInternet share the BRNotificationBar type and differ only by id.
   * Swapping those ids in the layout swaps the two fields here without any error.
   */
  @NonNull
  public final BRNotificationBar notificationBarDelisted;

  @NonNull
  public final BRNotificationBar notificationBarInternet;

  @NonNull
  public final ExchangeOptionsOverlay overlayExchangeOptions;

  @NonNull
  public final ImageView receiveButton;

  @NonNull
  public final BRSearchBar searchBar;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView sendButton4;

  @NonNull
  public final CoordinatorLayout sparkviewContainer;

  @NonNull
  public final ImageView swapButton;

  @NonNull
  public final TextView tvActivityLabel;

  @NonNull
  public final TextView tvBalanceCrypto;

  @NonNull
  public final TextView tvBalanceFiat;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final RecyclerView txList;

  private ControllerWalletBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout balanceRow, @NonNull PelbeNiaToolbar breadBar,
      @NonNull ImageView buyButton, @NonNull ChartViewBinding chartContainer,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull CoordinatorLayout layoutHome,
      @NonNull MarketDataViewBinding marketData, @NonNull LinearLayout marketInfo,
      @NonNull BRNotificationBar notificationBarDelisted,
      @NonNull BRNotificationBar notificationBarInternet,
      @NonNull ExchangeOptionsOverlay overlayExchangeOptions, @NonNull ImageView receiveButton,
      @NonNull BRSearchBar searchBar, @NonNull ImageView sendButton,
      @NonNull ImageView sendButton4, @NonNull CoordinatorLayout sparkviewContainer,
      @NonNull ImageView swapButton, @NonNull TextView tvActivityLabel,
      @NonNull TextView tvBalanceCrypto, @NonNull TextView tvBalanceFiat,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvNoTransactions,
      @NonNull RecyclerView txList) {
    this.rootView = rootView;
    this.balanceRow = balanceRow;
    this.breadBar = breadBar;
    this.buyButton = buyButton;
    this.chartContainer = chartContainer;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutHome = layoutHome;
    this.marketData = marketData;
    this.marketInfo = marketInfo;
    this.notificationBarDelisted = notificationBarDelisted;
    this.notificationBarInternet = notificationBarInternet;
    this.overlayExchangeOptions = overlayExchangeOptions;
    this.receiveButton = receiveButton;
    this.searchBar = searchBar;
    this.sendButton = sendButton;
    this.sendButton4 = sendButton4;
    this.sparkviewContainer = sparkviewContainer;
    this.swapButton = swapButton;
    this.tvActivityLabel = tvActivityLabel;
    this.tvBalanceCrypto = tvBalanceCrypto;
    this.tvBalanceFiat = tvBalanceFiat;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvNoTransactions = tvNoTransactions;
    this.txList = txList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so a non-null parent only supplies layout params, and attaching
   * is done by addView when requested. attachToParent true with a null parent throws
   * NullPointerException in addView.
   */
  @NonNull
  public static ControllerWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a FrameLayout root and all twenty-three ids among its descendants. The root is not
   * searched itself. When several are absent, only the first in field order is named, e.g.
   * buy_button before tx_list.
   */
  @NonNull
  public static ControllerWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.balance_row;
      ConstraintLayout balanceRow = ViewBindings.findChildViewById(rootView, id);
      if (balanceRow == null) {
        break missingId;
      }

      id = R.id.bread_bar;
      PelbeNiaToolbar breadBar = ViewBindings.findChildViewById(rootView, id);
      if (breadBar == null) {
        break missingId;
      }

      id = R.id.buy_button;
      ImageView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      // Looked up as a plain View, so any view class passes this check. What the view must contain
      // is left to ChartViewBinding.bind on the next line.
      View chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ChartViewBinding.bind throws surfaces
      // before layout_bottom_bar and later ids are checked.
      ChartViewBinding binding_chartContainer = ChartViewBinding.bind(chartContainer);

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutHome;
      CoordinatorLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.market_data;
      View marketData = ViewBindings.findChildViewById(rootView, id);
      if (marketData == null) {
        break missingId;
      }
      // Same ordering as the chart: the nested bind on market_data runs before market_info and
      // every later id is looked up.
      MarketDataViewBinding binding_marketData = MarketDataViewBinding.bind(marketData);

      id = R.id.market_info;
      LinearLayout marketInfo = ViewBindings.findChildViewById(rootView, id);
      if (marketInfo == null) {
        break missingId;
      }

      id = R.id.notification_bar_delisted;
      BRNotificationBar notificationBarDelisted = ViewBindings.findChildViewById(rootView, id);
      if (notificationBarDelisted == null) {
        break missingId;
      }

      id = R.id.notification_bar_internet;
      BRNotificationBar notificationBarInternet = ViewBindings.findChildViewById(rootView, id);
      if (notificationBarInternet == null) {
        break missingId;
      }

      id = R.id.overlay_exchange_options;
      // The view under this id must be an ExchangeOptionsOverlay. Any other class throws
      // ClassCastException rather than the missing-view error.
      ExchangeOptionsOverlay overlayExchangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (overlayExchangeOptions == null) {
        break missingId;
      }

      id = R.id.receive_button;
      ImageView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.search_bar;
      BRSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_button4;
      // send_button and send_button4 are separate ids; both must be present, and each is stored in
      // its own field.
      ImageView sendButton4 = ViewBindings.findChildViewById(rootView, id);
      if (sendButton4 == null) {
        break missingId;
      }

      id = R.id.sparkview_container;
      CoordinatorLayout sparkviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (sparkviewContainer == null) {
        break missingId;
      }

      id = R.id.swap_button;
      ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.tv_activity_label;
      TextView tvActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance_crypto;
      TextView tvBalanceCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCrypto == null) {
        break missingId;
      }

      id = R.id.tv_balance_fiat;
      TextView tvBalanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceFiat == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tx_list;
      // Requires a RecyclerView. A ListView or other list class under tx_list throws
      // ClassCastException.
      RecyclerView txList = ViewBindings.findChildViewById(rootView, id);
      if (txList == null) {
        break missingId;
      }

      // The root cast runs only after every lookup and nested bind succeeds. The two nested
      // bindings are passed in place of their container views.
      return new ControllerWalletBinding((FrameLayout) rootView, balanceRow, breadBar, buyButton,
          binding_chartContainer, layoutBottomBar, layoutHome, binding_marketData, marketInfo,
          notificationBarDelisted, notificationBarInternet, overlayExchangeOptions, receiveButton,
          searchBar, sendButton, sendButton4, sparkviewContainer, swapButton, tvActivityLabel,
          tvBalanceCrypto, tvBalanceFiat, tvBalanceLabel, tvNoTransactions, txList);
    }
    // id is a local changed only by the assignments above, never by the nested binds. It therefore
    // names the lookup that returned null, e.g. tx_list when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
