/*
 * Holds direct references to every view with an id in the swap details layout, so callers can read
 * and set them without repeated lookups. An instance is built through inflate, which creates the
 * layout and hands its root to bind, or through bind alone for a view tree that already exists.
 * bind looks up each required view beneath the root in a fixed order. It stops at the first one it
 * cannot find and throws an exception naming that id; otherwise it passes all of them to the
 * private constructor. The instance keeps no other state, and its fields never change after
 * construction.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;

/**
 * Every public field is final and non-null once bind has returned, so any code holding this object
 * can use a view without null checks. The fields stay tied to the one view tree that was bound.
 */
public final class FragmentSwapDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final MaterialCardView cvOrderId;

  @NonNull
  public final MaterialCardView cvSwapFrom;

  @NonNull
  public final MaterialCardView cvSwapFromId;

  @NonNull
  public final MaterialCardView cvSwapStatus;

  @NonNull
  public final MaterialCardView cvSwapTo;

  @NonNull
  public final MaterialCardView cvSwapToId;

  @NonNull
  public final MaterialCardView cvTimestamp;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icStatus;

  @NonNull
  public final CryptoCurrencyIconView icSwapFrom;

  @NonNull
  public final CryptoCurrencyIconView icSwapTo;

  @NonNull
  public final CircularProgressIndicator initialLoadingIndicator;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvFromCurrencyValue;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSwapFrom;

  @NonNull
  public final TextView tvSwapFromId;

  @NonNull
  public final TextView tvSwapFromIdTitle;

  @NonNull
  public final TextView tvSwapTo;

  @NonNull
  public final TextView tvSwapToId;

  @NonNull
  public final TextView tvSwapToIdTitle;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTimestampTitle;

  @NonNull
  public final TextView tvToCurrencyValue;

  private FragmentSwapDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView content, @NonNull MaterialCardView cvOrderId,
      @NonNull MaterialCardView cvSwapFrom, @NonNull MaterialCardView cvSwapFromId,
      @NonNull MaterialCardView cvSwapStatus, @NonNull MaterialCardView cvSwapTo,
      @NonNull MaterialCardView cvSwapToId, @NonNull MaterialCardView cvTimestamp,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icStatus,
      @NonNull CryptoCurrencyIconView icSwapFrom, @NonNull CryptoCurrencyIconView icSwapTo,
      @NonNull CircularProgressIndicator initialLoadingIndicator,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvFromCurrencyValue,
      @NonNull TextView tvOrderId, @NonNull TextView tvStatus, @NonNull TextView tvSwapFrom,
      @NonNull TextView tvSwapFromId, @NonNull TextView tvSwapFromIdTitle,
      @NonNull TextView tvSwapTo, @NonNull TextView tvSwapToId, @NonNull TextView tvSwapToIdTitle,
      @NonNull TextView tvTimestamp, @NonNull TextView tvTimestampTitle,
      @NonNull TextView tvToCurrencyValue) {
    this.rootView = rootView;
    this.content = content;
    this.cvOrderId = cvOrderId;
    this.cvSwapFrom = cvSwapFrom;
    this.cvSwapFromId = cvSwapFromId;
    this.cvSwapStatus = cvSwapStatus;
    this.cvSwapTo = cvSwapTo;
    this.cvSwapToId = cvSwapToId;
    this.cvTimestamp = cvTimestamp;
    this.icArrow = icArrow;
    this.icStatus = icStatus;
    this.icSwapFrom = icSwapFrom;
    this.icSwapTo = icSwapTo;
    this.initialLoadingIndicator = initialLoadingIndicator;
    this.toolbar = toolbar;
    this.tvFromCurrencyValue = tvFromCurrencyValue;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvSwapFrom = tvSwapFrom;
    this.tvSwapFromId = tvSwapFromId;
    this.tvSwapFromIdTitle = tvSwapFromIdTitle;
    this.tvSwapTo = tvSwapTo;
    this.tvSwapToId = tvSwapToId;
    this.tvSwapToIdTitle = tvSwapToIdTitle;
    this.tvTimestamp = tvTimestamp;
    this.tvTimestampTitle = tvTimestampTitle;
    this.tvToCurrencyValue = tvToCurrencyValue;
  }

  /**
   * Returns the same root object on each call, the view that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and is left detached.
   */
  @NonNull
  public static FragmentSwapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. A missing view surfaces as
   * the exception from bind, after the root may already have been added to parent.
   */
  @NonNull
  public static FragmentSwapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_swap_details, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's CoordinatorLayout root, because the cast at the end
   * throws ClassCastException for any other type; the lookups search beneath rootView.
   */
  @NonNull
  public static FragmentSwapDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The last statement in this block returns, so reaching the code after the block always means
    // a view was missing.
    missingId: {
      // Assigning id before each lookup is what lets the failure path report the exact view;
      // swapping the two lines would report the previous id instead.
      id = R.id.content;
      // The generic result is cast to the declared local type at this assignment, so a view with
      // this id but of another class throws ClassCastException here rather than counting as
      // missing.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_order_id;
      MaterialCardView cvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderId == null) {
        break missingId;
      }

      id = R.id.cv_swap_from;
      MaterialCardView cvSwapFrom = ViewBindings.findChildViewById(rootView, id);
      if (cvSwapFrom == null) {
        break missingId;
      }

      id = R.id.cv_swap_from_id;
      MaterialCardView cvSwapFromId = ViewBindings.findChildViewById(rootView, id);
      if (cvSwapFromId == null) {
        break missingId;
      }

      id = R.id.cv_swap_status;
      MaterialCardView cvSwapStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvSwapStatus == null) {
        break missingId;
      }

      id = R.id.cv_swap_to;
      MaterialCardView cvSwapTo = ViewBindings.findChildViewById(rootView, id);
      if (cvSwapTo == null) {
        break missingId;
      }

      id = R.id.cv_swap_to_id;
      MaterialCardView cvSwapToId = ViewBindings.findChildViewById(rootView, id);
      if (cvSwapToId == null) {
        break missingId;
      }

      id = R.id.cv_timestamp;
      MaterialCardView cvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (cvTimestamp == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_status;
      AppCompatImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.ic_swap_from;
      CryptoCurrencyIconView icSwapFrom = ViewBindings.findChildViewById(rootView, id);
      if (icSwapFrom == null) {
        break missingId;
      }

      id = R.id.ic_swap_to;
      CryptoCurrencyIconView icSwapTo = ViewBindings.findChildViewById(rootView, id);
      if (icSwapTo == null) {
        break missingId;
      }

      id = R.id.initial_loading_indicator;
      CircularProgressIndicator initialLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_from_currency_value;
      TextView tvFromCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_swap_from;
      TextView tvSwapFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapFrom == null) {
        break missingId;
      }

      id = R.id.tv_swap_from_id;
      TextView tvSwapFromId = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapFromId == null) {
        break missingId;
      }

      id = R.id.tv_swap_from_id_title;
      TextView tvSwapFromIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapFromIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_swap_to;
      TextView tvSwapTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapTo == null) {
        break missingId;
      }

      id = R.id.tv_swap_to_id;
      TextView tvSwapToId = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapToId == null) {
        break missingId;
      }

      id = R.id.tv_swap_to_id_title;
      TextView tvSwapToIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapToIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_timestamp_title;
      TextView tvTimestampTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_currency_value;
      TextView tvToCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrencyValue == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root cast fixes the type that getRoot
      // returns.
      return new FragmentSwapDetailsBinding((CoordinatorLayout) rootView, content, cvOrderId,
          cvSwapFrom, cvSwapFromId, cvSwapStatus, cvSwapTo, cvSwapToId, cvTimestamp, icArrow,
          icStatus, icSwapFrom, icSwapTo, initialLoadingIndicator, toolbar, tvFromCurrencyValue,
          tvOrderId, tvStatus, tvSwapFrom, tvSwapFromId, tvSwapFromIdTitle, tvSwapTo, tvSwapToId,
          tvSwapToIdTitle, tvTimestamp, tvTimestampTitle, tvToCurrencyValue);
    }
    // Turns the integer id back into its resource name. For example, if tv_status is absent, the
    // block broke with id equal to R.id.tv_status, and the name ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // The check happens once, at bind time, so a layout edit that removes or renames any of these
    // ids fails on binding rather than later, at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
