/*
 * Binds the coin market-data card from market_data_view, giving direct access to the divider, the
 * grid and the value and label text for market cap, total volume, 24-hour high and 24-hour low.
 * inflate creates the view tree and passes it to bind; bind can also wrap a tree inflated
 * elsewhere. bind looks up each required child in a fixed order and returns a new object only when
 * all are present, so every public field is non-null. The card itself fills two roles: it is the
 * private root returned by getRoot and also the public marketDataCard field.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/**
 * A view which displays a coin's market data
 */
public final class MarketDataViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any kind of view with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView marketCap;

  @NonNull
  public final TextView marketCapLabel;

  /**
   * Refers to the same CardView object as rootView, not to a child of it.
   */
  @NonNull
  public final CardView marketDataCard;

  @NonNull
  public final ConstraintLayout marketDataGrid;

  @NonNull
  public final TextView totalVolume;

  @NonNull
  public final TextView totalVolumeLabel;

  @NonNull
  public final TextView twentyFourHigh;

  @NonNull
  public final TextView twentyFourHighLabel;

  @NonNull
  public final TextView twentyFourLow;

  @NonNull
  public final TextView twentyFourLowLabel;

  private MarketDataViewBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView marketCap, @NonNull TextView marketCapLabel,
      @NonNull CardView marketDataCard, @NonNull ConstraintLayout marketDataGrid,
      @NonNull TextView totalVolume, @NonNull TextView totalVolumeLabel,
      @NonNull TextView twentyFourHigh, @NonNull TextView twentyFourHighLabel,
      @NonNull TextView twentyFourLow, @NonNull TextView twentyFourLowLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.marketCap = marketCap;
    this.marketCapLabel = marketCapLabel;
    this.marketDataCard = marketDataCard;
    this.marketDataGrid = marketDataGrid;
    this.totalVolume = totalVolume;
    this.totalVolumeLabel = totalVolumeLabel;
    this.twentyFourHigh = twentyFourHigh;
    this.twentyFourHighLabel = twentyFourHighLabel;
    this.twentyFourLow = twentyFourLow;
    this.twentyFourLowLabel = twentyFourLowLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachment, when asked for, happens in the next
    // step so that root stays the card itself.
    View root = inflater.inflate(R.layout.market_data_view, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block records its ID in id first, so breaking out leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.market_cap;
      TextView marketCap = ViewBindings.findChildViewById(rootView, id);
      if (marketCap == null) {
        break missingId;
      }

      id = R.id.market_cap_label;
      TextView marketCapLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketCapLabel == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks below the root, not
      // at it. This cast runs before the grid lookup, so a root that is not a CardView throws
      // ClassCastException even if later IDs are also missing.
      CardView marketDataCard = (CardView) rootView;

      id = R.id.market_data_grid;
      ConstraintLayout marketDataGrid = ViewBindings.findChildViewById(rootView, id);
      if (marketDataGrid == null) {
        break missingId;
      }

      id = R.id.total_volume;
      TextView totalVolume = ViewBindings.findChildViewById(rootView, id);
      if (totalVolume == null) {
        break missingId;
      }

      id = R.id.total_volume_label;
      TextView totalVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeLabel == null) {
        break missingId;
      }

      id = R.id.twenty_four_high;
      TextView twentyFourHigh = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHigh == null) {
        break missingId;
      }

      id = R.id.twenty_four_high_label;
      TextView twentyFourHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHighLabel == null) {
        break missingId;
      }

      id = R.id.twenty_four_low;
      TextView twentyFourLow = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourLow == null) {
        break missingId;
      }

      id = R.id.twenty_four_low_label;
      TextView twentyFourLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourLowLabel == null) {
        break missingId;
      }

      // rootView and marketDataCard are passed as the same object, so changes made through either
      // field affect one view.
      return new MarketDataViewBinding((CardView) rootView, divider, marketCap, marketCapLabel,
          marketDataCard, marketDataGrid, totalVolume, totalVolumeLabel, twentyFourHigh,
          twentyFourHighLabel, twentyFourLow, twentyFourLowLabel);
    }
    // With total_volume missing but the earlier views found, id holds R.id.total_volume and the
    // message ends with a name of the form package:id/total_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
