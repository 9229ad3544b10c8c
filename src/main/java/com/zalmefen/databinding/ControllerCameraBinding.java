/*
 * Wraps the controller_camera layout: a shutter button, a CameraView, two plain views and a
 * progress bar under a ConstraintLayout root. inflate creates the tree unattached, attaches it to
 * the parent only on request, and then calls bind. bind looks up the five children by ID in field
 * order and throws a NullPointerException naming the first one missing; if all are found, it
 * builds the holder with final fields.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class ControllerCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonShutter;

  /**
   * Only a reference: nothing here binds the CameraView to a lifecycle or starts a preview.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final View control;

  @NonNull
  public final View layoutScrim;

  @NonNull
  public final ProgressBar progressBar;

  private ControllerCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonShutter, @NonNull CameraView cameraView, @NonNull View control,
      @NonNull View layoutScrim, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonShutter = buttonShutter;
    this.cameraView = cameraView;
    this.control = control;
    this.layoutScrim = layoutScrim;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.controller_camera, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being checked, so a break reports that view.
    missingId: {
      id = R.id.buttonShutter;
      ImageButton buttonShutter = ViewBindings.findChildViewById(rootView, id);
      if (buttonShutter == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.control;
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.layoutScrim;
      View layoutScrim = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrim == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ControllerCameraBinding((ConstraintLayout) rootView, buttonShutter, cameraView,
          control, layoutScrim, progressBar);
    }
    // With cameraView and progressBar both absent, the search stops at cameraView and only that ID
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
