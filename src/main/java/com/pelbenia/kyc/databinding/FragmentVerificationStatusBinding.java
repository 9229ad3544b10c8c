/*
 * Wraps the verification status screen's inflated layout and gives typed access to its views: the
 * toolbar, icon, subtitle, five buttons, the barrier, the success and error groups, and a nested
 * loading binding. Callers get an instance from one of the inflate overloads or from bind, and
 * both routes end in bind. bind looks up every required child by id and builds the instance only
 * when all are found. Otherwise it throws with the resource name of the first id it could not
 * find. After that, the instance only holds references to the views.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.R;

public final class FragmentVerificationStatusBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view. bind casts the passed root to FrameLayout, so a layout
   * whose root is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnBuyAch;

  @NonNull
  public final MaterialButton btnContactUs;

  @NonNull
  public final MaterialButton btnReceive;

  @NonNull
  public final MaterialButton btnTryLater;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupSuccess;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Holds a binding object, not a plain view. It is built over the included loading view, so
   * callers reach that view's children through it.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding viewLoading;

  private FragmentVerificationStatusBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnBuyAch, @NonNull MaterialButton btnContactUs,
      @NonNull MaterialButton btnReceive, @NonNull MaterialButton btnTryLater,
      @NonNull Group groupError, @NonNull Group groupSuccess, @NonNull AppCompatImageView ivIcon,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvSubtitle,
      @NonNull ViewPelbeniaLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.btnBuy = btnBuy;
    this.btnBuyAch = btnBuyAch;
    this.btnContactUs = btnContactUs;
    this.btnReceive = btnReceive;
    this.btnTryLater = btnTryLater;
    this.groupError = groupError;
    this.groupSuccess = groupSuccess;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the new layout root rather
    // than the parent. Attaching is then done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_verification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id holding the
    // first missing view's id. The lookup order decides which id is reported when several are
    // absent. For example, if btn_buy and toolbar were both missing, the loop would stop at
    // btn_buy and that name would be reported.
    missingId: {
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_buy_ach;
      MaterialButton btnBuyAch = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAch == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      MaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      MaterialButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_try_later;
      MaterialButton btnTryLater = ViewBindings.findChildViewById(rootView, id);
      if (btnTryLater == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs only after the view_loading child is confirmed present. The nested binding then does
      // its own required-view checks and can throw on its own.
      ViewPelbeniaLoadingBinding binding_viewLoading = ViewPelbeniaLoadingBinding.bind(viewLoading);

      return new FragmentVerificationStatusBinding((FrameLayout) rootView, barrierButtons, btnBuy,
          btnBuyAch, btnContactUs, btnReceive, btnTryLater, groupError, groupSuccess, ivIcon,
          toolbar, tvSubtitle, binding_viewLoading);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. The exception
    // message then names the view, for example "...:id/btn_buy" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
