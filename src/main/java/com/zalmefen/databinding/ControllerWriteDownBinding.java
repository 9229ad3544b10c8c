/*
 * Holds typed references to the views of the controller_write_down layout: a button, a checkbox,
 * three cards, an icon, a toolbar and four text views. Both inflate overloads create the tree and
 * pass its root to bind. bind looks up each child in declaration order, stops at the first one
 * missing and throws with that view's resource name. If all eleven are found, it builds the object
 * through the private constructor. After construction the fields never change.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerWriteDownBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields are fixed references captured in bind; changing a view's properties through
   * them affects the shown layout directly.
   */
  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final CheckBox cbConfirmation;

  @NonNull
  public final MaterialCardView cvKeepItPrivate;

  @NonNull
  public final MaterialCardView cvStoreItSecurely;

  @NonNull
  public final MaterialCardView cvWriteItDown;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvCv1Title;

  @NonNull
  public final TextView tvCv2Title;

  @NonNull
  public final TextView tvCv3Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * it receives has already passed a null check.
   */
  private ControllerWriteDownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull CheckBox cbConfirmation,
      @NonNull MaterialCardView cvKeepItPrivate, @NonNull MaterialCardView cvStoreItSecurely,
      @NonNull MaterialCardView cvWriteItDown, @NonNull AppCompatImageView ivIcon,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvCv1Title,
      @NonNull TextView tvCv2Title, @NonNull TextView tvCv3Title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.cbConfirmation = cbConfirmation;
    this.cvKeepItPrivate = cvKeepItPrivate;
    this.cvStoreItSecurely = cvStoreItSecurely;
    this.cvWriteItDown = cvWriteItDown;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvCv1Title = tvCv1Title;
    this.tvCv2Title = tvCv2Title;
    this.tvCv3Title = tvCv3Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWriteDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWriteDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; inflating with
    // attach true would return the parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.controller_write_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerWriteDownBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Each lookup first records its ID in id, because the shared throw after the block uses
      // whatever id last held.
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.cb_confirmation;
      CheckBox cbConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmation == null) {
        break missingId;
      }

      id = R.id.cv_keep_it_private;
      MaterialCardView cvKeepItPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cvKeepItPrivate == null) {
        break missingId;
      }

      id = R.id.cv_store_it_securely;
      MaterialCardView cvStoreItSecurely = ViewBindings.findChildViewById(rootView, id);
      if (cvStoreItSecurely == null) {
        break missingId;
      }

      id = R.id.cv_write_it_down;
      MaterialCardView cvWriteItDown = ViewBindings.findChildViewById(rootView, id);
      if (cvWriteItDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The same toolbar ID appears in other layouts with another view type. The cast here relies
      // on this layout holding a PelbeNiaToolbar.
      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cv1_title;
      TextView tvCv1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCv1Title == null) {
        break missingId;
      }

      id = R.id.tv_cv2_title;
      TextView tvCv2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCv2Title == null) {
        break missingId;
      }

      id = R.id.tv_cv3_title;
      TextView tvCv3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCv3Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Three arguments share the MaterialCardView type and four share TextView, so swapping two
      // of them still compiles but wires fields to the wrong views. The order must match the
      // constructor's parameters. The root cast fails with ClassCastException if the layout root
      // is not a CoordinatorLayout.
      return new ControllerWriteDownBinding((CoordinatorLayout) rootView, btnGotIt, cbConfirmation,
          cvKeepItPrivate, cvStoreItSecurely, cvWriteItDown, ivIcon, toolbar, tvCv1Title,
          tvCv2Title, tvCv3Title, tvTitle);
    }
    // Example: if cv_store_it_securely is missing, the first four checks have set id up to
    // R.id.cv_store_it_securely, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
