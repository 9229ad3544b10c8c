/*
 * Binds the controller_paper_key_prove_completed layout: a CoordinatorLayout root holding a
 * MaterialButton, an ImageView, a title, a subtitle and a ConstraintLayout. inflate creates the
 * tree and calls bind. bind fetches the five children by id in a fixed order and builds the
 * binding, or throws NullPointerException with the name of the first missing id.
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

public final class ControllerPaperKeyProveCompletedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnToWallet;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ConstraintLayout is found by id under the root like the other children; it is not the
   * root, which getRoot returns as the CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout verifyAccountLayout;

  private ControllerPaperKeyProveCompletedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnToWallet, @NonNull ImageView ivIcon, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout verifyAccountLayout) {
    this.rootView = rootView;
    this.btnToWallet = btnToWallet;
    this.ivIcon = ivIcon;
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
  public static ControllerPaperKeyProveCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPaperKeyProveCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns this layout's root rather than parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.controller_paper_key_prove_completed, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPaperKeyProveCompletedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookups go btn_to_wallet, iv_icon, tv_subtitle, tv_title, verify_account_layout; the first
    // null breaks to the throw, so with iv_icon and tv_title both absent, only iv_icon is named.
    missingId: {
      id = R.id.btn_to_wallet;
      MaterialButton btnToWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnToWallet == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout root is of
      // another type.
      return new ControllerPaperKeyProveCompletedBinding((CoordinatorLayout) rootView, btnToWallet,
          ivIcon, tvSubtitle, tvTitle, verifyAccountLayout);
    }
    // id is the one assigned just before the failed lookup; getResourceName expands it to the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
