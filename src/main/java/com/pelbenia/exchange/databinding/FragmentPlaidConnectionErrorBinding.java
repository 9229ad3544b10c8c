/*
 * Holds the five views of the fragment_plaid_connection_error layout as typed fields under a
 * ConstraintLayout root. Callers either inflate the layout through the inflate overloads or pass
 * an existing root to bind; both paths end in bind. bind checks two buttons, an icon and two text
 * views in that order. It throws NullPointerException at the first one missing, so no partly
 * filled binding is ever returned.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.exchange.R;

/**
 * A view binding class for the fragment_plaid_connection_error.xml
 */
public final class FragmentPlaidConnectionErrorBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the root it is given, so a root of any other class
   * throws ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentPlaidConnectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactSupport, @NonNull MaterialButton btnTryAgain,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnTryAgain = btnTryAgain;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaidConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaidConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true the root is attached by
    // addView instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_plaid_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaidConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in declaration order, and each one stores its ID in id first, so the
      // exception names exactly the view that failed.
      id = R.id.btn_contact_support;
      MaterialButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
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

      // All five lookups have returned non-null by this point, which is what the @NonNull fields
      // rely on.
      return new FragmentPlaidConnectionErrorBinding((ConstraintLayout) rootView,
          btnContactSupport, btnTryAgain, ivIcon, tvDescription, tvTitle);
    }
    // Example: if btn_try_again is missing, btn_contact_support is found and id is left at
    // R.id.btn_try_again. The message then ends with that ID's package:id/btn_try_again name, and
    // the remaining three views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
