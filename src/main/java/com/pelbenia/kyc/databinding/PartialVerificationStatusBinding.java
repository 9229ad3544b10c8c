/*
 * Binds a status block that is added straight into a parent container and holds primary and
 * secondary buttons, a profile-info image button, and status, title and subtitle texts. inflate
 * requires a non-null parent, adds the layout's contents into it, and binds that parent as the
 * root. bind looks up the six views in a fixed order and throws with the resource name of the
 * first one absent. Otherwise it wraps them for direct field access.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.kyc.R;

public final class PartialVerificationStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final AppCompatImageButton btnProfileInfo;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private PartialVerificationStatusBinding(@NonNull View rootView,
      @NonNull MaterialButton btnPrimary, @NonNull AppCompatImageButton btnProfileInfo,
      @NonNull MaterialButton btnSecondary, @NonNull TextView tvStatus,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnProfileInfo = btnProfileInfo;
    this.btnSecondary = btnSecondary;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialVerificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check gives a clear "parent" failure even though the parameter is marked
    // @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root and no attach flag adds the children to parent. The call's return
    // value, which is parent, is not used.
    inflater.inflate(R.layout.partial_verification_status, parent);
    // The lookups run against parent, so the binding's root is the caller's container.
    return bind(parent);
  }

  @NonNull
  public static PartialVerificationStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order sets which id is reported when several are absent. For example, with
    // tv_status and tv_title both missing, tv_status is reported because it is checked first.
    missingId: {
      id = R.id.btn_primary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_profile_info;
      AppCompatImageButton btnProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileInfo == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is kept as the plain View it was passed as, with no cast. Any container type can
      // serve as the root.
      return new PartialVerificationStatusBinding(rootView, btnPrimary, btnProfileInfo,
          btnSecondary, tvStatus, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
