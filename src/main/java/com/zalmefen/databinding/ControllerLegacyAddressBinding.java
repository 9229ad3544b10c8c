/*
 * Binds the controller_legacy_address layout, whose root is a LinearLayout, to typed fields for
 * the address text, the buttons, the QR image, the copied indicators and an inner layout. Both
 * inflate overloads build the view tree and pass its root to bind. Bind finds seven children by id
 * and takes an eighth field, backgroundLayout, from the root itself. It throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BRLinearLayoutWithCaret;
import com.google.android.material.button.MaterialButton;

public final class ControllerLegacyAddressBinding implements ViewBinding {
  /**
   * Same object as backgroundLayout, because bind sets both from the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Not looked up by id: it is the root itself, so it is never null and can never be the view
   * reported missing.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final BRLinearLayoutWithCaret copiedLayout;

  @NonNull
  public final TextView copiedView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final LinearLayout signalLayout;

  /**
   * Private, and bind supplies the root twice: once as rootView and once as backgroundLayout.
   */
  private ControllerLegacyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull LinearLayout backgroundLayout,
      @NonNull ImageButton closeButton, @NonNull BRLinearLayoutWithCaret copiedLayout,
      @NonNull TextView copiedView, @NonNull ImageView qrImage, @NonNull MaterialButton shareButton,
      @NonNull LinearLayout signalLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.backgroundLayout = backgroundLayout;
    this.closeButton = closeButton;
    this.copiedLayout = copiedLayout;
    this.copiedView = copiedView;
    this.qrImage = qrImage;
    this.shareButton = shareButton;
    this.signalLayout = signalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerLegacyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root LinearLayout is returned detached and its XML layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerLegacyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; false keeps the return value as the layout root, so
    // bind receives the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.controller_legacy_address, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerLegacyAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Seven ids are checked in order, and any break sends the last assigned id to the throw below.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout. It runs only
      // after address_text is found, so a wrong root type with address_text also missing reports
      // the missing view instead.
      LinearLayout backgroundLayout = (LinearLayout) rootView;

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copied_layout;
      BRLinearLayoutWithCaret copiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (copiedLayout == null) {
        break missingId;
      }

      id = R.id.copied_view;
      TextView copiedView = ViewBindings.findChildViewById(rootView, id);
      if (copiedView == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.signal_layout;
      LinearLayout signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new ControllerLegacyAddressBinding((LinearLayout) rootView, addressText,
          backgroundLayout, closeButton, copiedLayout, copiedView, qrImage, shareButton,
          signalLayout);
    }
    // id holds the last value assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
