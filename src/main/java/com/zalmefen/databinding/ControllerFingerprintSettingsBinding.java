/*
 * Gives typed access to the six required views of the controller_fingerprint_settings layout,
 * whose root must be a CoordinatorLayout. Both inflate overloads build the view tree and hand it
 * to bind. bind resolves each view by ID and fails on the first one absent before it constructs
 * the binding. bind can also be called directly on a root inflated elsewhere.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerFingerprintSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView5;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies its lookup in bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SwitchMaterial switchSendMoney;

  @NonNull
  public final SwitchMaterial switchUnlockApp;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Called only from bind, once all six lookups have returned non-null views.
   */
  private ControllerFingerprintSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView5, @NonNull View separator, @NonNull SwitchMaterial switchSendMoney,
      @NonNull SwitchMaterial switchUnlockApp, @NonNull TextView textView5,
      @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.separator = separator;
    this.switchSendMoney = switchSendMoney;
    this.switchUnlockApp = switchUnlockApp;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and its root gets no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ControllerFingerprintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFingerprintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_fingerprint_settings, parent, false);
    // Attaching here, after inflating, keeps the returned root as this layout's own root. A null
    // parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerFingerprintSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is assigned before each lookup so that, on a break, it names the view that was absent.
    // For example, a layout that holds imageView5, separator and switch_send_money but lacks
    // switch_unlock_app fails with that ID after three successful lookups.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.switch_send_money;
      SwitchMaterial switchSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (switchSendMoney == null) {
        break missingId;
      }

      id = R.id.switch_unlock_app;
      SwitchMaterial switchUnlockApp = ViewBindings.findChildViewById(rootView, id);
      if (switchUnlockApp == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is reached only after all lookups succeed. A root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new ControllerFingerprintSettingsBinding((CoordinatorLayout) rootView, imageView5,
          separator, switchSendMoney, switchUnlockApp, textView5, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
