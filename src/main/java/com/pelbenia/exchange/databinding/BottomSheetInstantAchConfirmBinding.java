/*
 * Wraps the confirm drawer's root LinearLayout together with its description text and confirm
 * button, each found by id once so callers need no further lookups. Both inflate overloads create
 * the views and hand the root to bind. bind checks that both ids are present, description first
 * and then the button, before it builds the object. bind can also be called on its own with a view
 * inflated elsewhere.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.exchange.R;

/**
 * Views of bottom_sheet_instant_ach_confirm, the drawer that confirms an instant ACH buy.
 */
public final class BottomSheetInstantAchConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final MaterialButton btnConfirm;

  private BottomSheetInstantAchConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription, @NonNull MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInstantAchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInstantAchConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is left to the
    // next step; with attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_instant_ach_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInstantAchConfirmBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetInstantAchConfirmBinding((LinearLayout) rootView, tvDescription, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
