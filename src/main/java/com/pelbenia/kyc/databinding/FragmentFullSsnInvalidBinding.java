/*
 * Holds typed references to the views of the fragment_full_ssn_invalid layout so callers need no
 * findViewById of their own. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up each required child by id, wraps the included loading view in its own binding, and
 * passes all of them to the private constructor. An instance is built only when all six views are
 * present; otherwise bind throws before construction, so no public field of a returned binding is
 * null.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.R;

public final class FragmentFullSsnInvalidBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reached through getRoot; bind casts the view it
   * receives to FrameLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialButton btnTryAnotherMethod;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Binding for the included loading view rather than the view itself; bind builds it with
   * ViewPelbeniaLoadingBinding.bind.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding viewLoading;

  private FragmentFullSsnInvalidBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnContactSupport, @NonNull MaterialButton btnTryAnotherMethod,
      @NonNull AppCompatImageView ivIcon, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvSubtitle, @NonNull ViewPelbeniaLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnTryAnotherMethod = btnTryAnotherMethod;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSsnInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSsnInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding the view, and makes inflate return the layout's own root, which bind needs; a true
    // attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_full_ssn_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSsnInvalidBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_contact_support;
      MaterialButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btn_try_another_method;
      MaterialButton btnTryAnotherMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAnotherMethod == null) {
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

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewPelbeniaLoadingBinding binding_viewLoading = ViewPelbeniaLoadingBinding.bind(viewLoading);

      return new FragmentFullSsnInvalidBinding((FrameLayout) rootView, btnContactSupport,
          btnTryAnotherMethod, ivIcon, toolbar, tvSubtitle, binding_viewLoading);
    }
    // id still holds the last id tried, which is the first one found missing; its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
