/*
 * Binds the swap failure layout, a ConstraintLayout root with two buttons, an animation view and
 * two text views, into one object of final references. inflate creates the layout and passes its
 * root to bind. bind looks up the five views in order and either builds the instance or throws an
 * exception naming the first absent id.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.exchange.R;

public final class FragmentSwapFailedBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type; bind casts its argument to that type,
   * so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoHome;

  @NonNull
  public final MaterialButton btnSwapAgain;

  @NonNull
  public final LottieAnimationView processingIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentSwapFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoHome, @NonNull MaterialButton btnSwapAgain,
      @NonNull LottieAnimationView processingIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.btnSwapAgain = btnSwapAgain;
    this.processingIcon = processingIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // itself; parent, when given, only provides its layout params.
    View root = inflater.inflate(R.layout.fragment_swap_failed, parent, false);
    // A true attachToParent with a null parent throws here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapFailedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // id names the view about to be looked up, so on a break it holds the first one missing. For
    // example, if only tv_title is absent, the four earlier lookups pass and the message ends in
    // id/tv_title.
    missingId: {
      id = R.id.btn_go_home;
      MaterialButton btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_swap_again;
      MaterialButton btnSwapAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapAgain == null) {
        break missingId;
      }

      id = R.id.processing_icon;
      LottieAnimationView processingIcon = ViewBindings.findChildViewById(rootView, id);
      if (processingIcon == null) {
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

      return new FragmentSwapFailedBinding((ConstraintLayout) rootView, btnGoHome, btnSwapAgain,
          processingIcon, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
