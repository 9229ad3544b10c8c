/*
 * Binds the controller_notification_settings layout: a description text, a settings button, a
 * switch, a toolbar, another text view and an included loading view. Both inflate overloads build
 * the tree and pass its root to bind. Bind checks each child in order and throws a
 * NullPointerException naming the first missing id. The included view is found as a plain View and
 * then wrapped in its own ViewPelbeniaLoadingBinding, so progressLayout holds a nested binding
 * rather than a View.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView currentSettingsDescription;

  @NonNull
  public final MaterialButton openSettingsBtn;

  /**
   * Set from ViewPelbeniaLoadingBinding.bind on the view whose id is progress_layout.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding progressLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final SwitchMaterial toggleButton;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Only bind calls this, so every argument has been found and is non-null.
   */
  private ControllerNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView currentSettingsDescription, @NonNull MaterialButton openSettingsBtn,
      @NonNull ViewPelbeniaLoadingBinding progressLayout, @NonNull TextView textView4,
      @NonNull SwitchMaterial toggleButton, @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.currentSettingsDescription = currentSettingsDescription;
    this.openSettingsBtn = openSettingsBtn;
    this.progressLayout = progressLayout;
    this.textView4 = textView4;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root; attaching is handled separately.
    View root = inflater.inflate(R.layout.controller_notification_settings, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The first lookup that returns null breaks out, and its id is the one reported.
    missingId: {
      id = R.id.current_settings_description;
      TextView currentSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentSettingsDescription == null) {
        break missingId;
      }

      id = R.id.open_settings_btn;
      MaterialButton openSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsBtn == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // Typed as a plain View because it is only handed to the nested bind below.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before textView4, toggle_button and toolbar are checked.
      // Anything it rejects in the included layout therefore surfaces before those ids are looked
      // at.
      ViewPelbeniaLoadingBinding binding_progressLayout = ViewPelbeniaLoadingBinding.bind(progressLayout);

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      SwitchMaterial toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ControllerNotificationSettingsBinding((CoordinatorLayout) rootView,
          currentSettingsDescription, openSettingsBtn, binding_progressLayout, textView4,
          toggleButton, toolbar);
    }
    // id still holds the lookup that failed, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
