/*
 * Wraps the controller_scanner layout's CameraX PreviewView and an ImageView under a
 * CoordinatorLayout root. inflate builds the tree and hands it to bind. bind requires both ids to
 * be present and throws a NullPointerException naming the first one missing.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class ControllerScannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanGuide;

  private ControllerScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PreviewView previewView, @NonNull ImageView scanGuide) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.scanGuide = scanGuide;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.controller_scanner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // previewView is checked first, so if both views are missing, the error names previewView.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_guide;
      ImageView scanGuide = ViewBindings.findChildViewById(rootView, id);
      if (scanGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ControllerScannerBinding((CoordinatorLayout) rootView, previewView, scanGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
