/*
 * Gives typed access to the views of the controller_wipe_wallet layout, whose root must be a
 * CoordinatorLayout. The inflate overloads build the tree and delegate to bind, which checks the
 * five required children in a fixed order. It then hands them to the private constructor, so any
 * instance that exists has every field filled.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerWipeWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private ControllerWipeWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton continueBtn, @NonNull ImageView imageView5,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.imageView5 = imageView5;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWipeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWipeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.controller_wipe_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerWipeWalletBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID appears in the error when several views are
      // missing; continue_btn is checked first.
      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // In this layout R.id.toolbar must be a PelbeNiaToolbar. The support layout gives the same
      // ID a RelativeLayout, so the type holds only per layout file.
      id = R.id.toolbar;
      // A view with this ID but of another type does not take the missingId path; the assignment
      // throws ClassCastException instead.
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ControllerWipeWalletBinding((CoordinatorLayout) rootView, continueBtn, imageView5,
          textView3, textView5, toolbar);
    }
    // Example: if textView5 alone is missing, the three earlier lookups succeed, id holds
    // R.id.textView5, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
