/*
 * Wraps the in-app notification layout so callers reach its views as typed fields instead of
 * repeated lookups. The layout has a ScrollView root holding a close button, a title, a body, an
 * image, an action button and a toolbar. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child id in turn and calls the private constructor only after all six
 * are found, so no binding exists with a field unset. If one id is not found, bind throws, naming
 * the first id that failed.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityInAppNotificationBinding implements ViewBinding {
  /**
   * Same object that getRoot() returns; it is private, so the root is reached only through that
   * typed getter.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final MaterialButton notificationBtn;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInAppNotificationBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull TextView notificationBody,
      @NonNull MaterialButton notificationBtn, @NonNull ImageView notificationImage,
      @NonNull TextView notificationTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.notificationBody = notificationBody;
    this.notificationBtn = notificationBtn;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent is passed only so the root gets layout params that
    // fit it, and inflate then returns the root rather than the parent. Adding the root happens on
    // the next lines, under the caller's flag.
    View root = inflater.inflate(R.layout.activity_in_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.close_button;
      // Lookups run in a fixed order and id is set just before each one, so after a break it holds
      // exactly the failing id. For example, if close_button and notification_body are found but
      // notification_btn is absent, the third check breaks and the message names notification_btn.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      MaterialButton notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups return views. The cast to ScrollView throws
      // ClassCastException if the inflated layout has a different root type.
      return new ActivityInAppNotificationBinding((ScrollView) rootView, closeButton,
          notificationBody, notificationBtn, notificationImage, notificationTitle, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
