/*
 * Binds the controller_bio_auth_completed layout: three buttons, a Lottie animation view, and
 * title and description text beneath a CoordinatorLayout root. inflate makes the tree unattached,
 * adds it to the parent only when asked, and passes the root to bind. bind checks the six children
 * by ID in field order and throws a NullPointerException naming the first one it does not find.
 * All fields are final and assigned once, so the binding stays tied to the tree it was built from.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerBioAuthCompletedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBackToHome;

  @NonNull
  public final MaterialButton btnBuyDigitalAssets;

  @NonNull
  public final MaterialButton btnTryAgain;

  /**
   * This is a Lottie view, not an ImageView; the ID must point at a LottieAnimationView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all six lookups have succeeded.
   */
  private ControllerBioAuthCompletedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBackToHome, @NonNull MaterialButton btnBuyDigitalAssets,
      @NonNull MaterialButton btnTryAgain, @NonNull LottieAnimationView ivIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnBuyDigitalAssets = btnBuyDigitalAssets;
    this.btnTryAgain = btnTryAgain;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBioAuthCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBioAuthCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned root is the inflated view; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.controller_bio_auth_completed, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBioAuthCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw, with id holding the ID just tried.
    missingId: {
      id = R.id.btn_back_to_home;
      MaterialButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btn_buy_digital_assets;
      MaterialButton btnBuyDigitalAssets = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyDigitalAssets == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a CoordinatorLayout.
      return new ControllerBioAuthCompletedBinding((CoordinatorLayout) rootView, btnBackToHome,
          btnBuyDigitalAssets, btnTryAgain, ivIcon, tvDescription, tvTitle);
    }
    // Only one ID is reported: with btn_try_again and tv_title missing, the check stops at
    // btn_try_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
