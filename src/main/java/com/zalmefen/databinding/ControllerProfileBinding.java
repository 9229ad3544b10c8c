/*
 * Holds typed references to the views of the controller_profile layout, whose root must be a
 * CoordinatorLayout. The inflate overloads create the tree and delegate to bind. Bind checks nine
 * ids in a fixed order, wraps the included logout loading layout in its own binding, and builds
 * the instance only when every lookup succeeds. A missing view ends in a NullPointerException
 * carrying the resource name of the first id not found, so the lookup order decides which id a
 * broken layout reports.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.ui.customview.AccountVerificationStatusView;

public final class ControllerProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnChangeEmail;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Nested binding for the included loading layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding logoutLoadingView;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final AccountVerificationStatusView viewProfileStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ControllerProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnChangeEmail, @NonNull AppCompatImageView ivProfileImage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ViewPelbeniaLoadingBinding logoutLoadingView,
      @NonNull ConstraintLayout profileLayout, @NonNull RecyclerView settingsList,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvProfileName,
      @NonNull AccountVerificationStatusView viewProfileStatus) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.ivProfileImage = ivProfileImage;
    this.loadingIndicator = loadingIndicator;
    this.logoutLoadingView = logoutLoadingView;
    this.profileLayout = profileLayout;
    this.settingsList = settingsList;
    this.toolbar = toolbar;
    this.tvProfileName = tvProfileName;
    this.viewProfileStatus = viewProfileStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects.
    // Adding it to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.controller_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when its view is missing.
    int id;
    // id is rewritten before each lookup, so when the block breaks it still holds the id that
    // failed. For example, with toolbar missing, the first six lookups succeed and the message
    // names the toolbar id.
    missingId: {
      id = R.id.btn_change_email;
      AppCompatImageButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logout_loading_view;
      View logoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (logoutLoadingView == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it throws from
      // ViewPelbeniaLoadingBinding.bind with that binding's own message. This happens before
      // profile_layout and the later ids are checked.
      ViewPelbeniaLoadingBinding binding_logoutLoadingView = ViewPelbeniaLoadingBinding.bind(logoutLoadingView);

      id = R.id.profile_layout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.settings_list;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.view_profile_status;
      AccountVerificationStatusView viewProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileStatus == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ControllerProfileBinding((CoordinatorLayout) rootView, btnChangeEmail,
          ivProfileImage, loadingIndicator, binding_logoutLoadingView, profileLayout, settingsList,
          toolbar, tvProfileName, viewProfileStatus);
    }
    // The name is read through the root's Resources and joined to the fixed prefix; this runs only
    // when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
