/*
 * Binds the swap input layout, a FrameLayout root, into one object of final view references,
 * including a nested binding built from the loading view. inflate creates the layout and hands its
 * root to bind. bind looks up fourteen views beneath the root in a fixed order and wraps the
 * loading view in its own binding. It then either builds the instance or throws an exception
 * naming the first missing id.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.SwapCardView;
import com.pelbenia.exchange.ui.customview.TimerView;

public final class FragmentSwapInputBinding implements ViewBinding {
  /**
   * Returned by getRoot with the FrameLayout type; bind casts its argument to it, so any other
   * root class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final SwapCardView cvSwap;

  /**
   * Unlike the other fields, this holds a binding rather than a view. It is built from the view
   * found under full_screen_loading_view, and the inner views are reached through it.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding fullScreenLoadingView;

  @NonNull
  public final CircularProgressIndicator initialLoadingIndicator;

  @NonNull
  public final ConstraintLayout layoutSwap;

  @NonNull
  public final ContentLoadingProgressBar quoteLoadingIndicator;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvIncreaseLimits;

  @NonNull
  public final TextView tvKycMessage;

  @NonNull
  public final TextView tvLimitExceeded;

  @NonNull
  public final TextView tvMoreLimits;

  @NonNull
  public final TextView tvRateValue;

  @NonNull
  public final TimerView viewTimer;

  /**
   * Receives the loading view already wrapped in its binding, so that field is ready for use
   * without a second bind.
   */
  private FragmentSwapInputBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull ScrollView content, @NonNull SwapCardView cvSwap,
      @NonNull ViewPelbeniaLoadingBinding fullScreenLoadingView,
      @NonNull CircularProgressIndicator initialLoadingIndicator,
      @NonNull ConstraintLayout layoutSwap, @NonNull ContentLoadingProgressBar quoteLoadingIndicator,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvIncreaseLimits,
      @NonNull TextView tvKycMessage, @NonNull TextView tvLimitExceeded,
      @NonNull TextView tvMoreLimits, @NonNull TextView tvRateValue, @NonNull TimerView viewTimer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.cvSwap = cvSwap;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.initialLoadingIndicator = initialLoadingIndicator;
    this.layoutSwap = layoutSwap;
    this.quoteLoadingIndicator = quoteLoadingIndicator;
    this.toolbar = toolbar;
    this.tvIncreaseLimits = tvIncreaseLimits;
    this.tvKycMessage = tvKycMessage;
    this.tvLimitExceeded = tvLimitExceeded;
    this.tvMoreLimits = tvMoreLimits;
    this.tvRateValue = tvRateValue;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_swap_input, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before bind runs, so it
    // stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapInputBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // On each failed lookup, id still names that view, so control leaves the block with the first
    // missing id. The return inside the block means that leaving by its end is never a success.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_swap;
      SwapCardView cvSwap = ViewBindings.findChildViewById(rootView, id);
      if (cvSwap == null) {
        break missingId;
      }

      id = R.id.full_screen_loading_view;
      // Looked up as a plain View; typed access to its children comes from the nested bind below.
      View fullScreenLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoadingView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method, rather
      // than going through the break path and the message built below.
      ViewPelbeniaLoadingBinding binding_fullScreenLoadingView = ViewPelbeniaLoadingBinding.bind(fullScreenLoadingView);

      id = R.id.initial_loading_indicator;
      CircularProgressIndicator initialLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.layout_swap;
      ConstraintLayout layoutSwap = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwap == null) {
        break missingId;
      }

      id = R.id.quote_loading_indicator;
      // ContentLoadingProgressBar is a different type from the CircularProgressIndicator above.
      // Each lookup is cast to its own type, so a view of the wrong class throws
      // ClassCastException rather than being treated as missing.
      ContentLoadingProgressBar quoteLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (quoteLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_increase_limits;
      TextView tvIncreaseLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseLimits == null) {
        break missingId;
      }

      id = R.id.tv_kyc_message;
      TextView tvKycMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvKycMessage == null) {
        break missingId;
      }

      id = R.id.tv_limit_exceeded;
      TextView tvLimitExceeded = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitExceeded == null) {
        break missingId;
      }

      id = R.id.tv_more_limits;
      TextView tvMoreLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLimits == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      TextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValue == null) {
        break missingId;
      }

      id = R.id.view_timer;
      TimerView viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast requires a FrameLayout.
      return new FragmentSwapInputBinding((FrameLayout) rootView, btnConfirm, content, cvSwap,
          binding_fullScreenLoadingView, initialLoadingIndicator, layoutSwap, quoteLoadingIndicator,
          toolbar, tvIncreaseLimits, tvKycMessage, tvLimitExceeded, tvMoreLimits, tvRateValue,
          viewTimer);
    }
    // Converts the int id back to a resource name for the message. For example, a missing
    // view_timer gives a name ending in id/view_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
