/*
 * Holds typed references to the icon and text views of one exchange-details item inflated from
 * item_exchange_details. An instance comes from inflate, which builds the view tree from the
 * layout and passes it to bind, or from bind on a tree that is already inflated. bind builds the
 * object only after all five children are found, so every public field is set once and is never
 * null. getRoot returns the root view given to bind.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class ItemExchangeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconBg;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView tvTransactionValue;

  private ItemExchangeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconBg,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionTitle,
      @NonNull TextView tvTransactionValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvTransactionValue = tvTransactionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand below, so root is always the
    // layout's own top view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_exchange_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; the checks stop at the first failure in this order.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      AppCompatImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_value;
      TextView tvTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout, or this cast throws ClassCastException
      // after every lookup has passed.
      return new ItemExchangeDetailsBinding((ConstraintLayout) rootView, ivIcon, ivIconBg,
          tvTransactionDate, tvTransactionTitle, tvTransactionValue);
    }
    // If iv_icon_bg is missing, id holds R.id.iv_icon_bg and the message ends with a name of the
    // form package:id/iv_icon_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
