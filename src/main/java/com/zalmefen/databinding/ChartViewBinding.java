/*
 * Gives typed access to the chart_view layout. inflate builds the view tree without attaching it,
 * adds it to a parent only on request, and then hands the root to bind. bind looks up each
 * required child by ID and throws a NullPointerException naming the first one it cannot find. The
 * root ConstraintLayout is stored twice: as the private root returned by getRoot and as the public
 * breadToolbar field. Every reference is final and set once in the private constructor, so a
 * binding stays tied to the tree it was bound from.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.ui.wallet.spark.SparkView;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;

public final class ChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout breadToolbar;

  @NonNull
  public final CryptoCurrencyIconView ivCurrencyIcon;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneWeek;

  @NonNull
  public final TextView oneYear;

  @NonNull
  public final SparkView sparkLine;

  @NonNull
  public final TextView threeMonths;

  @NonNull
  public final TextView threeYears;

  @NonNull
  public final TextView tvCurrencyUsdPrice;

  @NonNull
  public final TextView tvPercentageChange;

  @NonNull
  public final TextView tvPriceChange;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout breadToolbar, @NonNull CryptoCurrencyIconView ivCurrencyIcon,
      @NonNull TextView oneDay, @NonNull TextView oneMonth, @NonNull TextView oneWeek,
      @NonNull TextView oneYear, @NonNull SparkView sparkLine, @NonNull TextView threeMonths,
      @NonNull TextView threeYears, @NonNull TextView tvCurrencyUsdPrice,
      @NonNull TextView tvPercentageChange, @NonNull TextView tvPriceChange) {
    this.rootView = rootView;
    this.breadToolbar = breadToolbar;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.oneDay = oneDay;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.oneYear = oneYear;
    this.sparkLine = sparkLine;
    this.threeMonths = threeMonths;
    this.threeYears = threeYears;
    this.tvCurrencyUsdPrice = tvCurrencyUsdPrice;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPriceChange = tvPriceChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, because with true the inflater would return the
    // parent instead of the inflated root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.chart_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block early and falls through to the throw below; reaching the return
    // means every view was found.
    missingId: {
      // The root fills this field directly, because the child search does not match the root
      // itself; the cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      ConstraintLayout breadToolbar = (ConstraintLayout) rootView;

      id = R.id.iv_currency_icon;
      // Searches the descendants of rootView. A view with this ID but another class fails at this
      // assignment with a ClassCastException rather than being reported as missing.
      CryptoCurrencyIconView ivCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.one_day;
      TextView oneDay = ViewBindings.findChildViewById(rootView, id);
      if (oneDay == null) {
        break missingId;
      }

      id = R.id.one_month;
      TextView oneMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.one_week;
      TextView oneWeek = ViewBindings.findChildViewById(rootView, id);
      if (oneWeek == null) {
        break missingId;
      }

      id = R.id.one_year;
      TextView oneYear = ViewBindings.findChildViewById(rootView, id);
      if (oneYear == null) {
        break missingId;
      }

      id = R.id.spark_line;
      SparkView sparkLine = ViewBindings.findChildViewById(rootView, id);
      if (sparkLine == null) {
        break missingId;
      }

      id = R.id.three_months;
      TextView threeMonths = ViewBindings.findChildViewById(rootView, id);
      if (threeMonths == null) {
        break missingId;
      }

      id = R.id.three_years;
      TextView threeYears = ViewBindings.findChildViewById(rootView, id);
      if (threeYears == null) {
        break missingId;
      }

      id = R.id.tv_currency_usd_price;
      TextView tvCurrencyUsdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUsdPrice == null) {
        break missingId;
      }

      id = R.id.tv_percentage_change;
      TextView tvPercentageChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageChange == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object as breadToolbar.
      return new ChartViewBinding((ConstraintLayout) rootView, breadToolbar, ivCurrencyIcon, oneDay,
          oneMonth, oneWeek, oneYear, sparkLine, threeMonths, threeYears, tvCurrencyUsdPrice,
          tvPercentageChange, tvPriceChange);
    }
    // Lookups run in a fixed order, so only the first absent view is reported: if both one_day and
    // one_week are missing, the message names one_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
