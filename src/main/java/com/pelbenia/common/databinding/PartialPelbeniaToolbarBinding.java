/*
 * Gives typed access to a navigation barrier, five buttons and two title text views. inflate
 * requires a parent, inflates partial_pelbenia_toolbar into it, then binds against that same
 * parent. bind checks the eight children in declaration order and throws on the first ID it cannot
 * find, so a returned binding always has every field set.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.R;

/**
 * Binding for partial_pelbenia_toolbar. Its root is whatever view is passed to bind, typed only
 * as View, because inflate adds the layout's views into the caller's parent.
 */
public final class PartialPelbeniaToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier, whose position follows the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrierNavButtons;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnDismiss;

  @NonNull
  public final AppCompatImageButton btnInfo;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TextView tvTitleLarge;

  @NonNull
  public final TextView tvTitleSmall;

  /**
   * rootView is stored as given, with no cast, so any View accepted by bind becomes the root.
   */
  private PartialPelbeniaToolbarBinding(@NonNull View rootView,
      @NonNull Barrier barrierNavButtons, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnDismiss, @NonNull AppCompatImageButton btnInfo,
      @NonNull AppCompatImageButton btnSearch, @NonNull MaterialButton btnSkip,
      @NonNull TextView tvTitleLarge, @NonNull TextView tvTitleSmall) {
    this.rootView = rootView;
    this.barrierNavButtons = barrierNavButtons;
    this.btnBack = btnBack;
    this.btnDismiss = btnDismiss;
    this.btnInfo = btnInfo;
    this.btnSearch = btnSearch;
    this.btnSkip = btnSkip;
    this.tvTitleLarge = tvTitleLarge;
    this.tvTitleSmall = tvTitleSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPelbeniaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite @NonNull, because the annotation does not stop a null argument;
    // the message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent itself, so no separate
    // addView step is needed.
    inflater.inflate(R.layout.partial_pelbenia_toolbar, parent);
    // parent is bound because it is the ViewGroup that now holds the toolbar's views.
    return bind(parent);
  }

  /**
   * rootView must be a ViewGroup whose descendants include all eight IDs; a view that is not a
   * ViewGroup finds nothing and fails on the first lookup, barrier_nav_buttons.
   */
  @NonNull
  public static PartialPelbeniaToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the missing view, which the throw below
    // turns into a readable name.
    missingId: {
      id = R.id.barrier_nav_buttons;
      Barrier barrierNavButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierNavButtons == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      AppCompatImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_info;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tv_title_large;
      TextView tvTitleLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLarge == null) {
        break missingId;
      }

      id = R.id.tv_title_small;
      TextView tvTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      // No cast is applied, so bind works for a container of any type as long as the children
      // exist.
      return new PartialPelbeniaToolbarBinding(rootView, barrierNavButtons, btnBack, btnDismiss,
          btnInfo, btnSearch, btnSkip, tvTitleLarge, tvTitleSmall);
    }
    // Reports only the first missing ID; other absent views further down the list go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
