/*
 * Gives typed access to the views of the fragment_kyc_express_skipped layout, whose root is a
 * CoordinatorLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the five required children in a fixed order and builds the instance only when it finds
 * all of them. A missing child ends in a NullPointerException that names its id, so a returned
 * binding never has a null field.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.R;

public final class FragmentKycExpressSkippedBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the view it is given to CoordinatorLayout, so this
   * binding cannot wrap a tree whose root is of another type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContinueExpressKyc;

  @NonNull
  public final MaterialButton btnGoToHome;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  private FragmentKycExpressSkippedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContinueExpressKyc, @NonNull MaterialButton btnGoToHome,
      @NonNull AppCompatImageView ivIcon, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnContinueExpressKyc = btnContinueExpressKyc;
    this.btnGoToHome = btnGoToHome;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycExpressSkippedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycExpressSkippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one path for both cases,
    // and bind always sees the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_kyc_express_skipped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycExpressSkippedBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order over rootView's descendants; if two views are
      // missing, only the first in this order is reported.
      id = R.id.btn_continue_express_kyc;
      MaterialButton btnContinueExpressKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueExpressKyc == null) {
        break missingId;
      }

      id = R.id.btn_go_to_home;
      MaterialButton btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after every lookup has succeeded, so every argument here is non-null.
      return new FragmentKycExpressSkippedBinding((CoordinatorLayout) rootView,
          btnContinueExpressKyc, btnGoToHome, ivIcon, toolbar, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
