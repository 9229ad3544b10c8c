/*
 * Binds the swap processing layout, a ConstraintLayout root with two buttons, an icon and two text
 * views, into one object of final references. inflate creates the layout and passes its root to
 * bind. bind looks up the five views in order and either builds the instance or throws an
 * exception naming the first absent id.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.exchange.R;

public final class FragmentSwapProcessBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; because bind casts its argument, any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final AppCompatImageView processingIcon;

  @NonNull
  public final TextView tvProcessingBody;

  @NonNull
  public final TextView tvProcessingTitle;

  private FragmentSwapProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDetails, @NonNull MaterialButton btnHome,
      @NonNull AppCompatImageView processingIcon, @NonNull TextView tvProcessingBody,
      @NonNull TextView tvProcessingTitle) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnHome = btnHome;
    this.processingIcon = processingIcon;
    this.tvProcessingBody = tvProcessingBody;
    this.tvProcessingTitle = tvProcessingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind can use directly;
    // parent, if given, only sets its layout params.
    View root = inflater.inflate(R.layout.fragment_swap_process, parent, false);
    // Adding happens before bind, so if bind throws, the view is already in parent. A true flag
    // with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapProcessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // btn_home is absent, btn_details has already passed and the message ends in id/btn_home.
    missingId: {
      id = R.id.btn_details;
      MaterialButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_home;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.processing_icon;
      AppCompatImageView processingIcon = ViewBindings.findChildViewById(rootView, id);
      if (processingIcon == null) {
        break missingId;
      }

      id = R.id.tv_processing_body;
      TextView tvProcessingBody = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingBody == null) {
        break missingId;
      }

      id = R.id.tv_processing_title;
      TextView tvProcessingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTitle == null) {
        break missingId;
      }

      return new FragmentSwapProcessBinding((ConstraintLayout) rootView, btnDetails, btnHome,
          processingIcon, tvProcessingBody, tvProcessingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
