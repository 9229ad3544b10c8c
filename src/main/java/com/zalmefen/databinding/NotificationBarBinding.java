/*
 * Binds the notification bar from notification_bar: a continue button, a dismiss image button, an
 * icon, a title, a description and the inner layout that holds them. inflate builds the view tree
 * and forwards it to bind, which may also be called on an existing tree. bind finds each required
 * child by ID and builds the object only when all are present, so every public field is non-null.
 * The outer card is both the private root returned by getRoot and the public notificationBar
 * field.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The notification bar.
 */
public final class NotificationBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageButton btnDismiss;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Holds the same MaterialCardView as rootView, so callers can reach the card through this field
   * or through getRoot.
   */
  @NonNull
  public final MaterialCardView notificationBar;

  @NonNull
  public final ConstraintLayout notificationBarLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private NotificationBarBinding(@NonNull MaterialCardView rootView, @NonNull Button btnContinue,
      @NonNull AppCompatImageButton btnDismiss, @NonNull AppCompatImageView ivIcon,
      @NonNull MaterialCardView notificationBar,
      @NonNull ConstraintLayout notificationBarLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDismiss = btnDismiss;
    this.ivIcon = ivIcon;
    this.notificationBar = notificationBar;
    this.notificationBarLayout = notificationBarLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the step below adds root itself, keeping the card as the returned
    // root.
    View root = inflater.inflate(R.layout.notification_bar, parent, false);
    // With attachToParent true a null parent fails in addView, so callers that attach must pass
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so after a break it names the first missing view, in
    // the order given here.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      AppCompatImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a search, because the card is the root and not one of
      // its children. A root of another type throws ClassCastException here, after the three
      // lookups above have passed.
      MaterialCardView notificationBar = (MaterialCardView) rootView;

      id = R.id.notification_bar_layout;
      ConstraintLayout notificationBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // notificationBar and rootView receive the same object.
      return new NotificationBarBinding((MaterialCardView) rootView, btnContinue, btnDismiss,
          ivIcon, notificationBar, notificationBarLayout, tvDescription, tvTitle);
    }
    // If the icon is missing, id holds R.id.iv_icon and the message ends with a name of the form
    // package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
