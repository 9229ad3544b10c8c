/*
 * Binds the controller_home layout, a FrameLayout root holding twenty-nine required views found
 * beneath it, to typed fields that calling code reads instead of searching the tree. Layout
 * creation goes through inflate, which always finishes in bind. bind walks the IDs in a fixed
 * order, wraps the loading view in its own nested binding partway through, and builds the object
 * only once every lookup has passed. A missing ID ends bind with a NullPointerException naming
 * that ID, so a partly filled binding is never returned.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BRNotificationBar;
import com.zalmefen.ui.home.ExchangeOptionsOverlay;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;

public final class ControllerHomeBinding implements ViewBinding {
  /**
   * Declared as FrameLayout because bind casts the root it receives to that class. getRoot hands
   * back this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout balanceLayout;

  /**
   * Found as a LottieAnimationView, so the view with ID btn_exchange must be that class or a
   * subclass. Otherwise its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView btnExchange;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout exchangeLayout;

  @NonNull
  public final RelativeLayout homeHeader;

  @NonNull
  public final ImageView icBalance;

  @NonNull
  public final ImageView icBuySell;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ImageView icTrade;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final CoordinatorLayout layoutHome;

  /**
   * Holds the nested binding returned by ViewPelbeniaLoadingBinding.bind for the loading_view
   * view, not that view itself.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding loadingView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TableLayout menuTable;

  @NonNull
  public final BRNotificationBar notificationBar;

  @NonNull
  public final ExchangeOptionsOverlay overlayExchangeOptions;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout promptContainer;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final TextView testnetLabel;

  @NonNull
  public final TextView totalAssetsLabel;

  @NonNull
  public final TextView totalAssetsUsd;

  @NonNull
  public final LinearLayout tradeLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTrade;

  /**
   * Reached only from bind, after every lookup and the nested loading-view bind have succeeded.
   * Arguments follow the same order as the lookups in bind, with loadingView taking the nested
   * binding rather than the raw view.
   */
  private ControllerHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout balanceLayout, @NonNull LottieAnimationView btnExchange,
      @NonNull ConstraintLayout content, @NonNull LinearLayout exchangeLayout,
      @NonNull RelativeLayout homeHeader, @NonNull ImageView icBalance, @NonNull ImageView icBuySell,
      @NonNull ImageView icMenu, @NonNull ImageView icProfile, @NonNull ImageView icTrade,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull CoordinatorLayout layoutHome,
      @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull LinearLayout menuLayout,
      @NonNull TableLayout menuTable, @NonNull BRNotificationBar notificationBar,
      @NonNull ExchangeOptionsOverlay overlayExchangeOptions, @NonNull LinearLayout profileLayout,
      @NonNull LinearLayout promptContainer, @NonNull RecyclerView rvWalletList,
      @NonNull TextView testnetLabel, @NonNull TextView totalAssetsLabel,
      @NonNull TextView totalAssetsUsd, @NonNull LinearLayout tradeLayout,
      @NonNull TextView tvBalance, @NonNull TextView tvExchange, @NonNull TextView tvMenu,
      @NonNull TextView tvProfile, @NonNull TextView tvTrade) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.btnExchange = btnExchange;
    this.content = content;
    this.exchangeLayout = exchangeLayout;
    this.homeHeader = homeHeader;
    this.icBalance = icBalance;
    this.icBuySell = icBuySell;
    this.icMenu = icMenu;
    this.icProfile = icProfile;
    this.icTrade = icTrade;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutHome = layoutHome;
    this.loadingView = loadingView;
    this.menuLayout = menuLayout;
    this.menuTable = menuTable;
    this.notificationBar = notificationBar;
    this.overlayExchangeOptions = overlayExchangeOptions;
    this.profileLayout = profileLayout;
    this.promptContainer = promptContainer;
    this.rvWalletList = rvWalletList;
    this.testnetLabel = testnetLabel;
    this.totalAssetsLabel = totalAssetsLabel;
    this.totalAssetsUsd = totalAssetsUsd;
    this.tradeLayout = tradeLayout;
    this.tvBalance = tvBalance;
    this.tvExchange = tvExchange;
    this.tvMenu = tvMenu;
    this.tvProfile = tvProfile;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The caller places getRoot into a container itself,
   * and the root's XML layout attributes get no parent to resolve against.
   */
  @NonNull
  public static ControllerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns this layout's own root. Attaching
    // through the inflater would return parent instead, which is not the root that bind needs.
    View root = inflater.inflate(R.layout.controller_home, parent, false);
    // attachToParent true with a null parent calls addView on null and throws NullPointerException
    // before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a FrameLayout and contain every listed ID. A view found under an ID
   * but of another class throws ClassCastException at the line where it is assigned.
   */
  @NonNull
  public static ControllerHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in a fixed order and stop at the first failure. A root lacking both content
    // (third lookup) and tv_trade (last) is reported for content only.
    missingId: {
      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      LottieAnimationView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exchange_layout;
      LinearLayout exchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.home_header;
      RelativeLayout homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.ic_balance;
      ImageView icBalance = ViewBindings.findChildViewById(rootView, id);
      if (icBalance == null) {
        break missingId;
      }

      id = R.id.ic_buy_sell;
      ImageView icBuySell = ViewBindings.findChildViewById(rootView, id);
      if (icBuySell == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      ImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.ic_trade;
      ImageView icTrade = ViewBindings.findChildViewById(rootView, id);
      if (icTrade == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      // layoutHome is a CoordinatorLayout found beneath the FrameLayout root, not the root itself;
      // the root is cast separately at the return.
      id = R.id.layoutHome;
      CoordinatorLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Typed as plain View, so any view class passes this lookup. The view is then wrapped by
      // ViewPelbeniaLoadingBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // ViewPelbeniaLoadingBinding.bind runs before the later lookups. If it throws, that
      // exception propagates as it is: menu_layout and the IDs after it are never checked, and id
      // is not used for the message.
      ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_table;
      TableLayout menuTable = ViewBindings.findChildViewById(rootView, id);
      if (menuTable == null) {
        break missingId;
      }

      // This lookup and the next require the custom view classes BRNotificationBar and
      // ExchangeOptionsOverlay. Each ID must carry that exact class or a subclass in the layout.
      id = R.id.notification_bar;
      BRNotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.overlay_exchange_options;
      ExchangeOptionsOverlay overlayExchangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (overlayExchangeOptions == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.prompt_container;
      LinearLayout promptContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      // bind only finds this RecyclerView and sets no adapter or layout manager, so the code that
      // uses this binding must supply both.
      id = R.id.rv_wallet_list;
      RecyclerView rvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletList == null) {
        break missingId;
      }

      id = R.id.testnet_label;
      TextView testnetLabel = ViewBindings.findChildViewById(rootView, id);
      if (testnetLabel == null) {
        break missingId;
      }

      id = R.id.total_assets_label;
      TextView totalAssetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetsLabel == null) {
        break missingId;
      }

      id = R.id.total_assets_usd;
      TextView totalAssetsUsd = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetsUsd == null) {
        break missingId;
      }

      id = R.id.trade_layout;
      LinearLayout tradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twenty-nine lookups and the nested bind. A root
      // of another class throws ClassCastException here, never the missing-view exception.
      return new ControllerHomeBinding((FrameLayout) rootView, balanceLayout, btnExchange, content,
          exchangeLayout, homeHeader, icBalance, icBuySell, icMenu, icProfile, icTrade,
          layoutBottomBar, layoutHome, binding_loadingView, menuLayout, menuTable, notificationBar,
          overlayExchangeOptions, profileLayout, promptContainer, rvWalletList, testnetLabel,
          totalAssetsLabel, totalAssetsUsd, tradeLayout, tvBalance, tvExchange, tvMenu, tvProfile,
          tvTrade);
    }
    // Reached only by a break, so id holds the first absent ID. For example, with balance_layout
    // and btn_exchange present but content absent, id is R.id.content and the message ends with a
    // resource name such as package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
