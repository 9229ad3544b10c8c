/*
 * Binds view_ach_payment_details, whose views are added straight into a caller-supplied parent
 * that then serves as the root. inflate needs that parent, and bind then requires a logo image and
 * a title text among the root's descendants. If either is missing, bind throws naming it.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.R;

public final class ViewAchPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  private ViewAchPaymentDetailsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly, since @NonNull does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so parent rather than a new root is
    // what bind receives.
    inflater.inflate(R.layout.view_ach_payment_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAchPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so any container holding both children is
      // accepted.
      return new ViewAchPaymentDetailsBinding(rootView, ivLogo, tvTitle);
    }
    // With iv_logo missing, id still holds R.id.iv_logo here, so the message names that view even
    // if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
