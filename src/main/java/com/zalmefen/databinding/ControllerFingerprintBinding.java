/*
 * Wraps the views of the controller_fingerprint layout in typed final fields so that callers reach
 * them without their own ID lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds every
 * required view under the root by ID, stops at the first one absent, and only then calls the
 * private constructor. The object holds view references and nothing else, so its fields stay
 * usable for as long as the inflated tree is.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerFingerprintBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RelativeLayout fingerprintContainer;

  @NonNull
  public final TextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final LinearLayout fingerprintLayout;

  @NonNull
  public final TextView fingerprintStatus;

  @NonNull
  public final TextView fingerprintTitle;

  @NonNull
  public final MaterialButton secondDialogButton;

  @NonNull
  public final Space spacer;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null. Each
   * field is therefore set once and never holds null.
   */
  private ControllerFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonPanel, @NonNull MaterialButton cancelButton,
      @NonNull RelativeLayout fingerprintContainer, @NonNull TextView fingerprintDescription,
      @NonNull ImageView fingerprintIcon, @NonNull LinearLayout fingerprintLayout,
      @NonNull TextView fingerprintStatus, @NonNull TextView fingerprintTitle,
      @NonNull MaterialButton secondDialogButton, @NonNull Space spacer) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.cancelButton = cancelButton;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintLayout = fingerprintLayout;
    this.fingerprintStatus = fingerprintStatus;
    this.fingerprintTitle = fingerprintTitle;
    this.secondDialogButton = secondDialogButton;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the XML root's layout attributes are
   * not turned into LayoutParams, and the caller must place getRoot into a container itself.
   */
  @NonNull
  public static ControllerFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that match
    // parent's type. It still returns this layout's own root; attaching through the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.controller_fingerprint, parent, false);
    // parent must be non-null whenever attachToParent is true. If it is null, addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, or the cast at the return throws
   * ClassCastException, but only after all ten lookups succeed. Each lookup result is also cast to
   * the declared type, so a view with the right ID but another class throws ClassCastException
   * where it is assigned.
   */
  @NonNull
  public static ControllerFingerprintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break out of this labeled block skips the constructor call and leaves id holding the ID
    // whose lookup failed. The normal path leaves the block by return, so the code after it runs
    // only on a failure.
    missingId: {
      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fingerprint_container;
      RelativeLayout fingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintContainer == null) {
        break missingId;
      }

      id = R.id.fingerprint_description;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_layout;
      LinearLayout fingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      id = R.id.fingerprint_status;
      TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStatus == null) {
        break missingId;
      }

      id = R.id.fingerprint_title;
      TextView fingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTitle == null) {
        break missingId;
      }

      id = R.id.second_dialog_button;
      MaterialButton secondDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (secondDialogButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ControllerFingerprintBinding((ConstraintLayout) rootView, buttonPanel, cancelButton,
          fingerprintContainer, fingerprintDescription, fingerprintIcon, fingerprintLayout,
          fingerprintStatus, fingerprintTitle, secondDialogButton, spacer);
    }
    // For example, if buttonPanel is found but cancel_button is not, id ends as
    // R.id.cancel_button. The message then carries a readable resource name in the form
    // package:id/cancel_button rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
