/*
 * Holds typed references into the controller_alert_dialog layout under a FrameLayout root: title
 * and body text, a text input, positive and negative buttons, two image buttons, an inner
 * ConstraintLayout and a plain view. inflate builds the tree without attaching it, adds it to the
 * parent only on request, and then calls bind. bind resolves each child by ID in field order and
 * throws a NullPointerException naming the first missing one. The root FrameLayout appears twice,
 * as the private root behind getRoot and as the public layoutBackground field, so both names refer
 * to one object.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ControllerAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton brdLogo;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageButton helpIcon;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialButton negButton;

  @NonNull
  public final MaterialButton posButton;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final View view6;

  private ControllerAlertDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton brdLogo,
      @NonNull TextView dialogText, @NonNull TextView dialogTitle,
      @NonNull ImageButton helpIcon, @NonNull FrameLayout layoutBackground,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialButton negButton,
      @NonNull MaterialButton posButton, @NonNull EditText textInput, @NonNull View view6) {
    this.rootView = rootView;
    this.brdLogo = brdLogo;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.helpIcon = helpIcon;
    this.layoutBackground = layoutBackground;
    this.mainLayout = mainLayout;
    this.negButton = negButton;
    this.posButton = posButton;
    this.textInput = textInput;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.controller_alert_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id names the lookup that came back null.
    missingId: {
      id = R.id.brd_logo;
      ImageButton brdLogo = ViewBindings.findChildViewById(rootView, id);
      if (brdLogo == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageButton helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // There is no lookup for this one because it is the root. The cast throws ClassCastException
      // if bind gets a view that is not a FrameLayout. Because this cast comes after four lookups,
      // a missing brd_logo is reported before any cast problem.
      FrameLayout layoutBackground = (FrameLayout) rootView;

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.neg_button;
      MaterialButton negButton = ViewBindings.findChildViewById(rootView, id);
      if (negButton == null) {
        break missingId;
      }

      id = R.id.pos_button;
      MaterialButton posButton = ViewBindings.findChildViewById(rootView, id);
      if (posButton == null) {
        break missingId;
      }

      id = R.id.textInput;
      // A view with this ID that is not an EditText fails here with ClassCastException instead of
      // being reported as missing.
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast once more for the private field; it is the same object as
      // layoutBackground.
      return new ControllerAlertDialogBinding((FrameLayout) rootView, brdLogo, dialogText,
          dialogTitle, helpIcon, layoutBackground, mainLayout, negButton, posButton, textInput,
          view6);
    }
    // The first null in lookup order decides the message: with dialog_title and pos_button both
    // absent, it names dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
