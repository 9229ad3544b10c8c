/*
 * Holds typed references to the twenty views with ids in the controller_share_gift layout, so
 * callers reach them without repeated lookups. Either inflate method builds the view tree from
 * that layout and passes its root to bind. bind finds each child by id in a fixed order, then
 * calls the private constructor with all of them. bind can also be called directly on a tree
 * inflated elsewhere. Every field is final and assigned once, and a failed lookup stops binding
 * with a NullPointerException naming that view's resource id.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerShareGiftBinding implements ViewBinding {
  /**
   * Outermost view of the tree. bind receives it rather than finding it by id, and getRoot returns
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView labelApproxFiat;

  @NonNull
  public final TextView labelPricePerUnit;

  @NonNull
  public final TextView labelWalletCrypto;

  @NonNull
  public final TextView labelWalletFiat;

  @NonNull
  public final ConstraintLayout layoutCardBackground;

  @NonNull
  public final ScrollView scrollViewCard;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout walletCard;

  @NonNull
  public final TextView walletName;

  /**
   * Private, so instances come only from bind, which has already ruled out a null for every
   * argument; the constructor stores each reference with no further check.
   */
  private ControllerShareGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull Guideline guideline2, @NonNull ImageView iconContainer,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView labelApproxFiat,
      @NonNull TextView labelPricePerUnit, @NonNull TextView labelWalletCrypto,
      @NonNull TextView labelWalletFiat, @NonNull ConstraintLayout layoutCardBackground,
      @NonNull ScrollView scrollViewCard, @NonNull Space space, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull View view, @NonNull ConstraintLayout walletCard,
      @NonNull TextView walletName) {
    this.rootView = rootView;
    this.button = button;
    this.guideline2 = guideline2;
    this.iconContainer = iconContainer;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.labelApproxFiat = labelApproxFiat;
    this.labelPricePerUnit = labelPricePerUnit;
    this.labelWalletCrypto = labelWalletCrypto;
    this.labelWalletFiat = labelWalletFiat;
    this.layoutCardBackground = layoutCardBackground;
    this.scrollViewCard = scrollViewCard;
    this.space = space;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.view = view;
    this.walletCard = walletCard;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Callers needing
   * those, or an attached view, use the three-argument overload.
   */
  @NonNull
  public static ControllerShareGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate, so the inflater never attaches the tree itself. A
   * non-null parent still supplies the root's layout params, and attaching, if asked for, happens
   * through addView here. With attachToParent true the parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ControllerShareGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_share_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to views already in the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and whose descendants carry all twenty ids;
   * the root itself is not searched. Lookups run in field order. When several views are absent,
   * only the first in that order is named, e.g. icon_container rather than textView.
   */
  @NonNull
  public static ControllerShareGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.button;
      // The expected class comes from the declared local type. A view of another class under this
      // id throws ClassCastException instead of taking the missing-view branch.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.labelApproxFiat;
      TextView labelApproxFiat = ViewBindings.findChildViewById(rootView, id);
      if (labelApproxFiat == null) {
        break missingId;
      }

      id = R.id.labelPricePerUnit;
      TextView labelPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelPricePerUnit == null) {
        break missingId;
      }

      id = R.id.labelWalletCrypto;
      TextView labelWalletCrypto = ViewBindings.findChildViewById(rootView, id);
      if (labelWalletCrypto == null) {
        break missingId;
      }

      id = R.id.labelWalletFiat;
      TextView labelWalletFiat = ViewBindings.findChildViewById(rootView, id);
      if (labelWalletFiat == null) {
        break missingId;
      }

      id = R.id.layoutCardBackground;
      ConstraintLayout layoutCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBackground == null) {
        break missingId;
      }

      id = R.id.scrollViewCard;
      ScrollView scrollViewCard = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCard == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // This cast runs only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not the missing-view message.
      return new ControllerShareGiftBinding((ConstraintLayout) rootView, button, guideline2,
          iconContainer, imageView, imageView2, labelApproxFiat, labelPricePerUnit,
          labelWalletCrypto, labelWalletFiat, layoutCardBackground, scrollViewCard, space, textView,
          textView2, textView3, textView6, textView8, view, walletCard, walletName);
    }
    // getResourceName turns the failed int id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate methods need no throws clause. Every caller of them can
    // meet this exception when the layout lacks an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
