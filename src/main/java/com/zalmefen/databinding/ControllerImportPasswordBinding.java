/*
 * Binds the controller_import_password layout to typed fields: a LinearLayout root with a title, a
 * password input, and cancel and confirm buttons. Both inflate overloads end in bind. bind checks
 * the four IDs in order and either builds the binding or throws a NullPointerException naming the
 * first ID absent.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ControllerImportPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bip38passwordTitle;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  /**
   * bind requires a TextInputEditText, or a subclass of it, under input_password. A plain EditText
   * there throws ClassCastException at that lookup.
   */
  @NonNull
  public final TextInputEditText inputPassword;

  private ControllerImportPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bip38passwordTitle, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonConfirm, @NonNull TextInputEditText inputPassword) {
    this.rootView = rootView;
    this.bip38passwordTitle = bip38passwordTitle;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.inputPassword = inputPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerImportPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerImportPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root and
    // gives it LayoutParams for parent. A null parent is allowed only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.controller_import_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerImportPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // With all four views present the block returns. If only button_confirm is missing, two
    // lookups pass, id becomes R.id.button_confirm, and the throw below names it.
    missingId: {
      id = R.id.bip38password_title;
      TextView bip38passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (bip38passwordTitle == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another class yields ClassCastException
      // instead of the missing-view message.
      return new ControllerImportPasswordBinding((LinearLayout) rootView, bip38passwordTitle,
          buttonCancel, buttonConfirm, inputPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
