/*
 * Binds the notification settings layout: a ConstraintLayout root containing a title, a
 * description, a second text view, a divider view and a switch. inflate creates the tree and
 * passes it to bind. bind resolves the five child ids in order and only then builds the instance
 * through the private constructor, so every public field is filled. activityIntroSetPit is not
 * looked up at all; it is the root itself.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind fills it by casting the root instead of searching, so
   * it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout activityIntroSetPit;

  @NonNull
  public final TextView description;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchMaterial toggleButton;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityIntroSetPit, @NonNull TextView description,
      @NonNull View separator, @NonNull TextView textView4, @NonNull TextView title,
      @NonNull SwitchMaterial toggleButton) {
    this.rootView = rootView;
    this.activityIntroSetPit = activityIntroSetPit;
    this.description = description;
    this.separator = separator;
    this.textView4 = textView4;
    this.title = title;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the root itself. The parent, when given,
    // only supplies layout params, and attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Runs before the first id assignment and involves no lookup. It can fail only with
      // ClassCastException, if the root is not a ConstraintLayout.
      ConstraintLayout activityIntroSetPit = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // findChildViewById is generic, so if the view under this id is not a SwitchMaterial, the
      // assignment throws ClassCastException instead of yielding null.
      SwitchMaterial toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((ConstraintLayout) rootView,
          activityIntroSetPit, description, separator, textView4, title, toggleButton);
    }
    // id still holds the value set just before the failed lookup. For example, it names textView4
    // when description and separator were found but textView4 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
