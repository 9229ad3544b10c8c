/*
 * Binds a layout that is added directly into a caller-supplied parent, so the parent itself
 * becomes the binding's root view. inflate requires a non-null parent. It adds the layout's
 * contents to that parent and then hands the parent to bind. bind looks up the progress indicator,
 * the separator and six text views by id. It throws with the first missing view's resource name,
 * or else stores them all for direct field access.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelbenia.kyc.R;

public final class LimitViewBinding implements ViewBinding {
  /**
   * This is whatever view was given to bind. When the binding is made through inflate, it is the
   * parent container, not a new child view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvConsumptionLimit;

  @NonNull
  public final TextView tvConsumptionStart;

  @NonNull
  public final TextView tvConsumptionValue;

  @NonNull
  public final TextView tvLimitCurrency;

  @NonNull
  public final TextView tvLimitType;

  @NonNull
  public final TextView tvLimitValue;

  private LimitViewBinding(@NonNull View rootView, @NonNull LinearProgressIndicator progressBar,
      @NonNull View separator, @NonNull TextView tvConsumptionLimit,
      @NonNull TextView tvConsumptionStart, @NonNull TextView tvConsumptionValue,
      @NonNull TextView tvLimitCurrency, @NonNull TextView tvLimitType,
      @NonNull TextView tvLimitValue) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.separator = separator;
    this.tvConsumptionLimit = tvConsumptionLimit;
    this.tvConsumptionStart = tvConsumptionStart;
    this.tvConsumptionValue = tvConsumptionValue;
    this.tvLimitCurrency = tvLimitCurrency;
    this.tvLimitType = tvLimitType;
    this.tvLimitValue = tvLimitValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null despite the @NonNull annotation, so a null parent fails right away with the
    // message "parent" instead of failing deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent. The return value
    // is ignored because the children are found by searching parent afterwards.
    inflater.inflate(R.layout.limit_view, parent);
    // Binds the parent rather than an inflated root, so the views are looked up among the parent's
    // descendants. Any earlier views with the same ids could match first.
    return bind(parent);
  }

  @NonNull
  public static LimitViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The break leaves id set to the first lookup that returned null, and that id is reported
    // below.
    missingId: {
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_consumption_limit;
      TextView tvConsumptionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionLimit == null) {
        break missingId;
      }

      id = R.id.tv_consumption_start;
      TextView tvConsumptionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionStart == null) {
        break missingId;
      }

      id = R.id.tv_consumption_value;
      TextView tvConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionValue == null) {
        break missingId;
      }

      id = R.id.tv_limit_currency;
      TextView tvLimitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCurrency == null) {
        break missingId;
      }

      id = R.id.tv_limit_type;
      TextView tvLimitType = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitType == null) {
        break missingId;
      }

      id = R.id.tv_limit_value;
      TextView tvLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitValue == null) {
        break missingId;
      }

      // The root is not cast here, so any View type is accepted as the root.
      return new LimitViewBinding(rootView, progressBar, separator, tvConsumptionLimit,
          tvConsumptionStart, tvConsumptionValue, tvLimitCurrency, tvLimitType, tvLimitValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
