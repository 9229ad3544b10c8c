/*
 * Binds a dialog layout with a LinearLayout root: a header view, logo and help image buttons, a
 * title, body text, an inner LinearLayout, and a negative and a positive button. inflate builds
 * the tree and delegates to bind. bind resolves eight child ids, fills mainLayout from the root,
 * and calls the private constructor only after every lookup succeeds. The exception reports the
 * first id that was absent, so a layout that drops or renames a view fails at bind time instead of
 * later, when a field is used.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class BreadAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton brdLogo;

  @NonNull
  public final RelativeLayout dialogHeader;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageButton helpIcon;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Alias of rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialButton negButton;

  @NonNull
  public final MaterialButton posButton;

  private BreadAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton brdLogo,
      @NonNull RelativeLayout dialogHeader, @NonNull TextView dialogText,
      @NonNull TextView dialogTitle, @NonNull ImageButton helpIcon,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout mainLayout,
      @NonNull MaterialButton negButton, @NonNull MaterialButton posButton) {
    this.rootView = rootView;
    this.brdLogo = brdLogo;
    this.dialogHeader = dialogHeader;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.helpIcon = helpIcon;
    this.linearLayout3 = linearLayout3;
    this.mainLayout = mainLayout;
    this.negButton = negButton;
    this.posButton = posButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreadAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the dialog root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreadAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate yields this layout's root and not the parent; attachToParent
    // then decides the addView.
    View root = inflater.inflate(R.layout.bread_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreadAlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.brd_logo;
      // If the view under brd_logo is not an ImageButton, the assignment throws
      // ClassCastException, which bypasses the missing-id message.
      ImageButton brdLogo = ViewBindings.findChildViewById(rootView, id);
      if (brdLogo == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      RelativeLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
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

      // Looked up like the other children, while mainLayout is not; so a layout without
      // linearLayout3 fails here, but a root that merely lacks that id does not fail at
      // mainLayout.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Set from the root between two lookups. id still holds R.id.linearLayout3, but a cast never
      // breaks, so that value is not reported by mistake.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      // Ten views in all, with rootView passed both as the root and as mainLayout.
      return new BreadAlertDialogBinding((LinearLayout) rootView, brdLogo, dialogHeader, dialogText,
          dialogTitle, helpIcon, linearLayout3, mainLayout, negButton, posButton);
    }
    // For example, with neg_button present and pos_button absent, the final check breaks and the
    // message names pos_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
