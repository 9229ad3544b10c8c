/*
 * Binds the views of the controller_create_gift layout to typed, non-null fields so callers can
 * reach them without their own lookups. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind looks up twenty-one child ids in a fixed order and either builds
 * the binding from all of them or throws for the first one it cannot find. An instance holds only
 * view references and shares no other state. The loading area is exposed as a nested binding
 * rather than as a bare view.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;

/**
 * Instances come only from bind through the private constructor, so each public field refers to a
 * view that was actually found under the root when bind ran.
 */
public final class ControllerCreateGiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it receives to LinearLayout, so binding
   * a tree with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five amount buttons; each is looked up and null-checked on its own, so a single
   * absent button aborts the whole bind.
   */
  @NonNull
  public final MaterialButton amountChoice1;

  @NonNull
  public final MaterialButton amountChoice2;

  @NonNull
  public final MaterialButton amountChoice3;

  @NonNull
  public final MaterialButton amountChoice4;

  @NonNull
  public final MaterialButton amountChoice5;

  @NonNull
  public final ConstraintLayout amountGroup;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSheetBody;

  /**
   * Holds the nested binding built from the loading_view child, not the child view itself; the
   * view is reached through that binding's getRoot.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding loadingView;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextInputEditText recipientNameInput;

  @NonNull
  public final TextInputLayout recipientNameLayout;

  @NonNull
  public final ConstraintLayout sheetWrapper;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSeparator;

  /**
   * Private so that bind is the only way in; it stores the references as given and performs no
   * checks of its own.
   */
  private ControllerCreateGiftBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton amountChoice1, @NonNull MaterialButton amountChoice2,
      @NonNull MaterialButton amountChoice3, @NonNull MaterialButton amountChoice4,
      @NonNull MaterialButton amountChoice5, @NonNull ConstraintLayout amountGroup,
      @NonNull TextView amountLabel, @NonNull View bottomSeparator,
      @NonNull ImageButton buttonClose, @NonNull MaterialButton createBtn,
      @NonNull TextView description, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutSheetBody, @NonNull ViewPelbeniaLoadingBinding loadingView,
      @NonNull ImageView qrcode, @NonNull TextInputEditText recipientNameInput,
      @NonNull TextInputLayout recipientNameLayout, @NonNull ConstraintLayout sheetWrapper,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View titleSeparator) {
    this.rootView = rootView;
    this.amountChoice1 = amountChoice1;
    this.amountChoice2 = amountChoice2;
    this.amountChoice3 = amountChoice3;
    this.amountChoice4 = amountChoice4;
    this.amountChoice5 = amountChoice5;
    this.amountGroup = amountGroup;
    this.amountLabel = amountLabel;
    this.bottomSeparator = bottomSeparator;
    this.buttonClose = buttonClose;
    this.createBtn = createBtn;
    this.description = description;
    this.layoutHeader = layoutHeader;
    this.layoutSheetBody = layoutSheetBody;
    this.loadingView = loadingView;
    this.qrcode = qrcode;
    this.recipientNameInput = recipientNameInput;
    this.recipientNameLayout = recipientNameLayout;
    this.sheetWrapper = sheetWrapper;
    this.subtitle = subtitle;
    this.title = title;
    this.titleSeparator = titleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a container or reading its
    // layout parameters works on the inflated tree itself.
    return rootView;
  }

  @NonNull
  public static ControllerCreateGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; the
    // three-argument form is for when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerCreateGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent rather
    // than the layout's own root, and bind needs the root. The parent is still passed so the root
    // gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.controller_create_gift, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // the view is added before bind, so a missing child is reported only after the root is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child id in declaration order; the first null jumps out of the labeled block to
   * the throw below, and later ids are never looked up. For example, if the five amount buttons
   * exist but amountGroup does not, id still holds R.id.amountGroup when the break runs, and that
   * is the name reported.
   */
  @NonNull
  public static ControllerCreateGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.amountChoice1;
      // The generic lookup takes its type from the variable, so a view that has this id but a
      // different class fails with ClassCastException at this assignment rather than being
      // reported as missing.
      MaterialButton amountChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (amountChoice1 == null) {
        break missingId;
      }

      id = R.id.amountChoice2;
      MaterialButton amountChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (amountChoice2 == null) {
        break missingId;
      }

      id = R.id.amountChoice3;
      MaterialButton amountChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (amountChoice3 == null) {
        break missingId;
      }

      id = R.id.amountChoice4;
      MaterialButton amountChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (amountChoice4 == null) {
        break missingId;
      }

      id = R.id.amountChoice5;
      MaterialButton amountChoice5 = ViewBindings.findChildViewById(rootView, id);
      if (amountChoice5 == null) {
        break missingId;
      }

      id = R.id.amountGroup;
      ConstraintLayout amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutSheetBody;
      LinearLayout layoutSheetBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetBody == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading child is wrapped in its own binding as soon as it is found, before the
      // remaining ids are checked.
      ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.recipientNameInput;
      TextInputEditText recipientNameInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameInput == null) {
        break missingId;
      }

      id = R.id.recipientNameLayout;
      TextInputLayout recipientNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameLayout == null) {
        break missingId;
      }

      id = R.id.sheetWrapper;
      ConstraintLayout sheetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sheetWrapper == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSeparator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast relies on the layout's
      // root being a LinearLayout.
      return new ControllerCreateGiftBinding((LinearLayout) rootView, amountChoice1, amountChoice2,
          amountChoice3, amountChoice4, amountChoice5, amountGroup, amountLabel, bottomSeparator,
          buttonClose, createBtn, description, layoutHeader, layoutSheetBody, binding_loadingView,
          qrcode, recipientNameInput, recipientNameLayout, sheetWrapper, subtitle, title,
          titleSeparator);
    }
    // getResourceName gives the full form, e.g. "com.zalmefen:id/qrcode", so the message names
    // the exact view. Callers see a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
