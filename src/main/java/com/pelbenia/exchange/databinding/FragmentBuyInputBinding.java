/*
 * Binds the buy input screen's layout to an object whose public final fields reach its continue
 * button, loading indicators, limit texts and custom currency and payment-method views directly.
 * inflate builds the tree from R.layout.fragment_buy_input and passes it to bind; bind checks each
 * of the 16 required children under the root and either returns a fully populated binding through
 * the private constructor or throws naming the first missing ID. The full-screen loading view is
 * stored not as a view but as a ViewPelbeniaLoadingBinding wrapped around that subtree, so callers
 * go through that second binding for it. getRoot returns the root as a FrameLayout.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.common.ui.customview.SegmentedControlView;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CurrencyInputView;
import com.pelbenia.exchange.ui.customview.SelectPaymentMethodView;

/**
 * A view binding object for `fragment_buy_input.xml` layout resource file.
 */
public final class FragmentBuyInputBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so bind's cast requires the passed root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reference: `@+id/btn_continue`.
   */
  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Reference: `@+id/content`.
   */
  @NonNull
  public final ScrollView content;

  /**
   * Reference: `@+id/cv_crypto_input`.
   */
  @NonNull
  public final MaterialCardView cvCryptoInput;

  /**
   * Reference: `@+id/full_screen_loading_view`.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding fullScreenLoadingView;

  /**
   * Reference: `@+id/initial_loading_indicator`.
   */
  @NonNull
  public final CircularProgressIndicator initialLoadingIndicator;

  /**
   * Reference: `@+id/quote_loading_indicator`.
   */
  @NonNull
  public final ContentLoadingProgressBar quoteLoadingIndicator;

  /**
   * Reference: `@+id/segmented_control`.
   */
  @NonNull
  public final SegmentedControlView segmentedControl;

  /**
   * Reference: `@+id/toolbar`.
   */
  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Reference: `@+id/tv_buy_disclaimer`.
   */
  @NonNull
  public final TextView tvBuyDisclaimer;

  /**
   * Reference: `@+id/tv_increase_limits`.
   */
  @NonNull
  public final TextView tvIncreaseLimits;

  /**
   * Reference: `@+id/tv_limit_exceeded`.
   */
  @NonNull
  public final TextView tvLimitExceeded;

  /**
   * Reference: `@+id/tv_limits_disclaimer`.
   */
  @NonNull
  public final TextView tvLimitsDisclaimer;

  /**
   * Reference: `@+id/tv_more_limits`.
   */
  @NonNull
  public final TextView tvMoreLimits;

  /**
   * Reference: `@+id/tv_rate_value`.
   */
  @NonNull
  public final TextView tvRateValue;

  /**
   * Reference: `@+id/view_crypto_input`.
   */
  @NonNull
  public final CurrencyInputView viewCryptoInput;

  /**
   * Reference: `@+id/view_select_payment_method`.
   */
  @NonNull
  public final SelectPaymentMethodView viewSelectPaymentMethod;

  /**
   * Private, so bind is the only way to obtain an instance; the loading-view argument is a binding
   * object, not the view found by ID.
   */
  private FragmentBuyInputBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ScrollView content,
      @NonNull MaterialCardView cvCryptoInput,
      @NonNull ViewPelbeniaLoadingBinding fullScreenLoadingView,
      @NonNull CircularProgressIndicator initialLoadingIndicator,
      @NonNull ContentLoadingProgressBar quoteLoadingIndicator,
      @NonNull SegmentedControlView segmentedControl, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvBuyDisclaimer, @NonNull TextView tvIncreaseLimits,
      @NonNull TextView tvLimitExceeded, @NonNull TextView tvLimitsDisclaimer,
      @NonNull TextView tvMoreLimits, @NonNull TextView tvRateValue,
      @NonNull CurrencyInputView viewCryptoInput,
      @NonNull SelectPaymentMethodView viewSelectPaymentMethod) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.content = content;
    this.cvCryptoInput = cvCryptoInput;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.initialLoadingIndicator = initialLoadingIndicator;
    this.quoteLoadingIndicator = quoteLoadingIndicator;
    this.segmentedControl = segmentedControl;
    this.toolbar = toolbar;
    this.tvBuyDisclaimer = tvBuyDisclaimer;
    this.tvIncreaseLimits = tvIncreaseLimits;
    this.tvLimitExceeded = tvLimitExceeded;
    this.tvLimitsDisclaimer = tvLimitsDisclaimer;
    this.tvMoreLimits = tvMoreLimits;
    this.tvRateValue = tvRateValue;
    this.viewCryptoInput = viewCryptoInput;
    this.viewSelectPaymentMethod = viewSelectPaymentMethod;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root rather than parent;
    // parent, if given, only supplies layout params, and it must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_buy_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyInputBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and reaches the throw below with id still set to
    // the ID whose lookup failed; IDs are checked in the same order as the fields.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_crypto_input;
      MaterialCardView cvCryptoInput = ViewBindings.findChildViewById(rootView, id);
      if (cvCryptoInput == null) {
        break missingId;
      }

      id = R.id.full_screen_loading_view;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the wrapping on the next step.
      View fullScreenLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoadingView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ViewPelbeniaLoadingBinding.bind is never
      // handed null; any exception from that call leaves this method before the remaining IDs are
      // checked.
      ViewPelbeniaLoadingBinding binding_fullScreenLoadingView = ViewPelbeniaLoadingBinding.bind(fullScreenLoadingView);

      id = R.id.initial_loading_indicator;
      CircularProgressIndicator initialLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingIndicator == null) {
        break missingId;
      }

      // A separate indicator from initial_loading_indicator; both IDs are required, so the layout
      // must contain each.
      id = R.id.quote_loading_indicator;
      ContentLoadingProgressBar quoteLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (quoteLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.segmented_control;
      SegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_disclaimer;
      TextView tvBuyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_increase_limits;
      TextView tvIncreaseLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseLimits == null) {
        break missingId;
      }

      id = R.id.tv_limit_exceeded;
      TextView tvLimitExceeded = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitExceeded == null) {
        break missingId;
      }

      id = R.id.tv_limits_disclaimer;
      TextView tvLimitsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitsDisclaimer == null) {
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

      id = R.id.view_crypto_input;
      CurrencyInputView viewCryptoInput = ViewBindings.findChildViewById(rootView, id);
      if (viewCryptoInput == null) {
        break missingId;
      }

      id = R.id.view_select_payment_method;
      SelectPaymentMethodView viewSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPaymentMethod == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed; the FrameLayout cast happens here, after the
      // children are found, and the nested binding is passed in place of the raw loading view.
      return new FragmentBuyInputBinding((FrameLayout) rootView, btnContinue, content,
          cvCryptoInput, binding_fullScreenLoadingView, initialLoadingIndicator,
          quoteLoadingIndicator, segmentedControl, toolbar, tvBuyDisclaimer, tvIncreaseLimits,
          tvLimitExceeded, tvLimitsDisclaimer, tvMoreLimits, tvRateValue, viewCryptoInput,
          viewSelectPaymentMethod);
    }
    // getResourceName gives the full name of the failed ID, so a missing btn_continue yields a
    // message ending in id/btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
