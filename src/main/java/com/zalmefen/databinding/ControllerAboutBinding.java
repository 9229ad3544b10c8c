/*
 * Wraps the controller_about layout, whose root is a CoordinatorLayout, in a holder with one final
 * field per required child: a barrier, three text views, two image views and the toolbar. inflate
 * builds the tree detached, attaches it to the given parent only on request, and then passes the
 * root to bind. bind resolves the children in field order and throws a NullPointerException naming
 * the first ID it cannot find. Nothing is resolved lazily, so after construction every field
 * refers to a view in this one tree.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierLinks;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivRokWallet;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  private ControllerAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierLinks, @NonNull TextView infoText,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivRokWallet,
      @NonNull TextView policyText, @NonNull TextView termsText,
      @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.barrierLinks = barrierLinks;
    this.infoText = infoText;
    this.ivLogo = ivLogo;
    this.ivRokWallet = ivRokWallet;
    this.policyText = policyText;
    this.termsText = termsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done separately so that root
    // stays the inflated view and not the parent.
    View root = inflater.inflate(R.layout.controller_about, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips straight to the error path, and id keeps the last ID tried.
    missingId: {
      id = R.id.barrier_links;
      // Unlike ChartViewBinding's breadToolbar, every field here is a real descendant, so each one
      // is found by lookup.
      Barrier barrierLinks = ViewBindings.findChildViewById(rootView, id);
      if (barrierLinks == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_rok_wallet;
      AppCompatImageView ivRokWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivRokWallet == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a view that is not a
      // CoordinatorLayout, even when all the children were found.
      return new ControllerAboutBinding((CoordinatorLayout) rootView, barrierLinks, infoText, ivLogo,
          ivRokWallet, policyText, termsText, toolbar);
    }
    // Only the first missing view in lookup order is reported: with both iv_logo and toolbar
    // absent, the message names iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
