/*
 * Holds references to the views of the controller_import_wallet layout so callers reach them as
 * typed fields instead of repeated findViewById calls. Both inflate overloads build the view tree
 * and pass its root to bind. Bind looks up each required child, casts the root to
 * CoordinatorLayout and hands everything to the private constructor. Because bind is the
 * constructor's only caller, every instance carries non-null children, and a layout lacking one
 * fails with a NullPointerException before any binding is returned.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerImportWalletBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot, whose CoordinatorLayout return
   * type narrows the View declared by ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView labelImportStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  private ControllerImportWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull TextView labelImportStatus,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
      @NonNull MaterialButton scanButton, @NonNull TextView textView12, @NonNull TextView textView8,
      @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.labelImportStatus = labelImportStatus;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.scanButton = scanButton;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received, so adding getRoot() to a container shows the view of
   * every public field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerImportWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes from the XML are dropped, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerImportWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the call
    // returns the layout root rather than the parent. The parent only supplies LayoutParams, and
    // attaching is done below with addView.
    View root = inflater.inflate(R.layout.controller_import_wallet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerImportWalletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from any check below jumps past the return to the throw, with id still holding the
    // id that failed. For example, if content and imageView8 are found but imageView9 is not, id
    // is R.id.imageView9 and the later ids are never queried.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.label_import_status;
      TextView labelImportStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelImportStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scan_button;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, so bind suits
      // only a root of that type.
      return new ControllerImportWalletBinding((CoordinatorLayout) rootView, content, imageView8,
          imageView9, labelImportStatus, progressBar, relativeLayout, scanButton, textView12,
          textView8, toolbar);
    }
    // Turns the numeric id into its resource name, for example "com.zalmefen:id/content", so
    // the exception names the absent layout child.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is reached only through a break, so id here always names a lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
