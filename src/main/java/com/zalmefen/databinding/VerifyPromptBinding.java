/*
 * Gives typed access to the verify_prompt layout: a MaterialCardView root with a cancel image
 * button, a verify-account button and a title. inflate produces the view tree, and bind resolves
 * the three children by id, throwing if any is absent. Listeners and text are set by whoever holds
 * the binding.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class VerifyPromptBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final MaterialButton btnVerifyAccount;

  @NonNull
  public final TextView tvTitle;

  private VerifyPromptBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnCancel, @NonNull MaterialButton btnVerifyAccount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerifyAccount = btnVerifyAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. addView then attaches
    // it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPromptBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order btn_cancel, btn_verify_account, tv_title. id is set before each
    // lookup so the throw below can name the first one missing.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify_account;
      MaterialButton btnVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results here if the root passed to bind is not a MaterialCardView.
      return new VerifyPromptBinding((MaterialCardView) rootView, btnCancel, btnVerifyAccount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
