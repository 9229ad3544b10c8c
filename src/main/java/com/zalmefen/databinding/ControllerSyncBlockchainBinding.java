/*
 * Binds the controller_sync_blockchain layout, whose root is a CoordinatorLayout, to final fields
 * for a MaterialButton, an ImageView, four text views and a PelbeNiaToolbar. inflate builds the
 * tree and hands its root to bind. bind finds seven children by id in field order and constructs
 * the binding only when all are present. Otherwise it throws NullPointerException naming the first
 * absent id.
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

public final class ControllerSyncBlockchainBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and callers need no cast. bind
   * supplies it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonScan;

  @NonNull
  public final ImageView ivBlocked;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  private ControllerSyncBlockchainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonScan, @NonNull ImageView ivBlocked,
      @NonNull TextView textView13, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.ivBlocked = ivBlocked;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSyncBlockchainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only lends layout params, since false is passed to the inflater.
   * attachToParent true with a null parent fails in addView with NullPointerException.
   */
  @NonNull
  public static ControllerSyncBlockchainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_sync_blockchain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds all seven ids below its root; the root itself is not searched.
   */
  @NonNull
  public static ControllerSyncBlockchainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.button_scan;
      // A plain Button under this id is not enough: the declared MaterialButton type makes any
      // other class throw ClassCastException.
      MaterialButton buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.iv_blocked;
      ImageView ivBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocked == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this id must be a PelbeNiaToolbar. A view of a different class throws
      // ClassCastException instead of the missing-view error.
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found. A wrong root type therefore
      // appears as ClassCastException, not the missing-view message.
      return new ControllerSyncBlockchainBinding((CoordinatorLayout) rootView, buttonScan, ivBlocked,
          textView13, textView15, textView16, textView17, toolbar);
    }
    // id still holds the value set just before the failed lookup. For example, it is R.id.toolbar
    // when no view carries that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
