/*
 * Connects the fragment_reset_password views to typed fields: two password edit fields with their
 * TextInputLayout wrappers, a continue button, a requirements text, a toolbar and a nested loading
 * binding. inflate builds the tree and passes it to bind. bind resolves eight ids in a fixed order
 * and wraps the included loading layout as soon as that view is found. An absent id stops the
 * lookup with an exception, so callers never receive a partial holder.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

/**
 * Holds the views of fragment_reset_password. loading_view is an included layout and is exposed as
 * a ViewPelbeniaLoadingBinding. The fields are never null, since only bind builds instances.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Private root, typed CoordinatorLayout to match the cast in bind, and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The edit fields and their TextInputLayout wrappers are separate fields. Text is read from
   * etPassword and etPasswordConfirm, while tilPassword and tilPasswordConfirm are the objects
   * whose own state is set.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConfirm;

  @NonNull
  public final ViewPelbeniaLoadingBinding loadingView;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordConfirm;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvPasswordReq;

  private FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPasswordConfirm,
      @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordConfirm, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvPasswordReq) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.loadingView = loadingView;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirm = tilPasswordConfirm;
    this.toolbar = toolbar;
    this.tvPasswordReq = tvPasswordReq;
  }

  /**
   * Narrows the View return type of ViewBinding, so callers get the CoordinatorLayout directly.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and the caller attaches
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is left false and done below, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a true flag requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is written before each lookup, so after a break it identifies the absent view. Example:
    // if et_password_confirm is missing, the break comes with id equal to
    // R.id.et_password_confirm, and loading_view and every later id go unchecked.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      TextInputEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before til_password and the ids after
      // it. If it throws, those later ids are never checked, and the error comes from the nested
      // binding instead of the missing-id message below.
      ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_password_confirm;
      TextInputLayout tilPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_password_req;
      TextView tvPasswordReq = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordReq == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; any other root class throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentResetPasswordBinding((CoordinatorLayout) rootView, btnContinue, etPassword,
          etPasswordConfirm, binding_loadingView, tilPassword, tilPasswordConfirm, toolbar,
          tvPasswordReq);
    }
    // getResourceName expands the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
