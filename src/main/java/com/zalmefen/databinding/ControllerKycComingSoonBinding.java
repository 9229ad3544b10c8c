/*
 * Binds the controller_kyc_coming_soon layout: two buttons, an icon, a toolbar, a title, a
 * subtitle and a container layout become final typed fields of one object. Both inflate overloads
 * build the tree and defer to bind. Bind resolves the seven children in field order and throws at
 * the first absent one; otherwise it builds the instance through the private constructor.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerKycComingSoonBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; every public field refers to a view found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout verifyAccountLayout;

  /**
   * Only bind calls this, so no field is assigned before it has been checked for null.
   */
  private ControllerKycComingSoonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull ImageView ivIcon, @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout verifyAccountLayout) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.verifyAccountLayout = verifyAccountLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerKycComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKycComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent; attaching,
    // if asked for, is done separately below.
    View root = inflater.inflate(R.layout.controller_kyc_coming_soon, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerKycComingSoonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookup order decides which id the error names. When btn_secondary and tv_title are both
    // absent, the block breaks at btn_secondary, and that is the id reported.
    missingId: {
      id = R.id.btn_primary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verify_account_layout;
      ConstraintLayout verifyAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountLayout == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException even
      // though all seven lookups succeeded.
      return new ControllerKycComingSoonBinding((CoordinatorLayout) rootView, btnPrimary,
          btnSecondary, ivIcon, toolbar, tvSubtitle, tvTitle, verifyAccountLayout);
    }
    // Converts id, still set to the failing lookup, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
