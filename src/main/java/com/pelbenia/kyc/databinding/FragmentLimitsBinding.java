/*
 * Binds the fragment_limits layout. It has five MaterialCardView and five LimitView fields whose
 * names pair up as buy_ach, buy_card, sell_ach, sell_card and swap, plus a segmented control, text
 * views and an included loading view. Both inflate overloads lead into bind, which makes twenty
 * child lookups one after another, the last of them for the include. bind calls the private
 * constructor only when every child is present. The first missing child stops the whole bind with
 * a NullPointerException that names its id, so no partly filled binding exists. Fields are final
 * and fixed at construction, so a binding refers to one inflated tree and a new tree needs a new
 * binding.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.common.ui.customview.SegmentedControlView;
import com.pelbenia.kyc.R;
import com.pelbenia.kyc.ui.features.limits.LimitView;

public final class FragmentLimitsBinding implements ViewBinding {
  /**
   * Root of the tree, private and returned by getRoot; bind casts the view it is passed to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * clLimits and content are both LinearLayouts found under separate ids; the lookup never matches
   * the root itself, so neither can be the FrameLayout root.
   */
  @NonNull
  public final LinearLayout clLimits;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialCardView cvBuyAch;

  @NonNull
  public final MaterialCardView cvBuyCard;

  @NonNull
  public final MaterialCardView cvSellAch;

  @NonNull
  public final MaterialCardView cvSellCard;

  @NonNull
  public final MaterialCardView cvSwap;

  /**
   * Each LimitView is found from rootView, not from the card with the matching name, so bind does
   * not depend on which card holds it.
   */
  @NonNull
  public final LimitView lvBuyAch;

  @NonNull
  public final LimitView lvBuyCard;

  @NonNull
  public final LimitView lvSellAch;

  @NonNull
  public final LimitView lvSellCard;

  @NonNull
  public final LimitView lvSwap;

  @NonNull
  public final SegmentedControlView segmentedControl;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvIncreaseLimits;

  @NonNull
  public final TextView tvIncreaseLimitsInstructions;

  @NonNull
  public final TextView tvLifetimeLimitBuy;

  @NonNull
  public final TextView tvLifetimeLimitSwap;

  /**
   * Held as a binding, not a View: bind finds the include's root as a plain View and wraps it
   * through ViewPelbeniaLoadingBinding.bind.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * reference without checks and relies on bind to pass non-null values.
   */
  private FragmentLimitsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clLimits,
      @NonNull LinearLayout content, @NonNull MaterialCardView cvBuyAch,
      @NonNull MaterialCardView cvBuyCard, @NonNull MaterialCardView cvSellAch,
      @NonNull MaterialCardView cvSellCard, @NonNull MaterialCardView cvSwap,
      @NonNull LimitView lvBuyAch, @NonNull LimitView lvBuyCard, @NonNull LimitView lvSellAch,
      @NonNull LimitView lvSellCard, @NonNull LimitView lvSwap,
      @NonNull SegmentedControlView segmentedControl, @NonNull View separator,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvIncreaseLimits,
      @NonNull TextView tvIncreaseLimitsInstructions, @NonNull TextView tvLifetimeLimitBuy,
      @NonNull TextView tvLifetimeLimitSwap, @NonNull ViewPelbeniaLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.clLimits = clLimits;
    this.content = content;
    this.cvBuyAch = cvBuyAch;
    this.cvBuyCard = cvBuyCard;
    this.cvSellAch = cvSellAch;
    this.cvSellCard = cvSellCard;
    this.cvSwap = cvSwap;
    this.lvBuyAch = lvBuyAch;
    this.lvBuyCard = lvBuyCard;
    this.lvSellAch = lvSellAch;
    this.lvSellCard = lvSellCard;
    this.lvSwap = lvSwap;
    this.segmentedControl = segmentedControl;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvIncreaseLimits = tvIncreaseLimits;
    this.tvIncreaseLimitsInstructions = tvIncreaseLimitsInstructions;
    this.tvLifetimeLimitBuy = tvLifetimeLimitBuy;
    this.tvLifetimeLimitSwap = tvLifetimeLimitSwap;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which bind needs, while
    // parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.fragment_limits, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload passes
      // false, so parent is never touched there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Setting id before each search means that on a break, id names the view that was not found.
      // Assigning the generic result to a typed local also fails with a ClassCastException if the
      // view with that id is of the wrong class.
      id = R.id.cl_limits;
      LinearLayout clLimits = ViewBindings.findChildViewById(rootView, id);
      if (clLimits == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_buy_ach;
      MaterialCardView cvBuyAch = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyAch == null) {
        break missingId;
      }

      id = R.id.cv_buy_card;
      MaterialCardView cvBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyCard == null) {
        break missingId;
      }

      id = R.id.cv_sell_ach;
      MaterialCardView cvSellAch = ViewBindings.findChildViewById(rootView, id);
      if (cvSellAch == null) {
        break missingId;
      }

      id = R.id.cv_sell_card;
      MaterialCardView cvSellCard = ViewBindings.findChildViewById(rootView, id);
      if (cvSellCard == null) {
        break missingId;
      }

      id = R.id.cv_swap;
      MaterialCardView cvSwap = ViewBindings.findChildViewById(rootView, id);
      if (cvSwap == null) {
        break missingId;
      }

      id = R.id.lv_buy_ach;
      LimitView lvBuyAch = ViewBindings.findChildViewById(rootView, id);
      if (lvBuyAch == null) {
        break missingId;
      }

      id = R.id.lv_buy_card;
      LimitView lvBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (lvBuyCard == null) {
        break missingId;
      }

      id = R.id.lv_sell_ach;
      LimitView lvSellAch = ViewBindings.findChildViewById(rootView, id);
      if (lvSellAch == null) {
        break missingId;
      }

      id = R.id.lv_sell_card;
      LimitView lvSellCard = ViewBindings.findChildViewById(rootView, id);
      if (lvSellCard == null) {
        break missingId;
      }

      id = R.id.lv_swap;
      LimitView lvSwap = ViewBindings.findChildViewById(rootView, id);
      if (lvSwap == null) {
        break missingId;
      }

      id = R.id.segmented_control;
      SegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      id = R.id.tv_increase_limits_instructions;
      TextView tvIncreaseLimitsInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseLimitsInstructions == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_limit_buy;
      TextView tvLifetimeLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeLimitBuy == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_limit_swap;
      TextView tvLifetimeLimitSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeLimitSwap == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs only once the include's root has been found; the nested binding is finished before
      // the outer constructor receives it.
      ViewPelbeniaLoadingBinding binding_viewLoading = ViewPelbeniaLoadingBinding.bind(viewLoading);

      // The FrameLayout cast comes after all lookups, so a wrong root type shows up only after
      // every child has been found.
      return new FragmentLimitsBinding((FrameLayout) rootView, clLimits, content, cvBuyAch,
          cvBuyCard, cvSellAch, cvSellCard, cvSwap, lvBuyAch, lvBuyCard, lvSellAch, lvSellCard,
          lvSwap, segmentedControl, separator, toolbar, tvIncreaseLimits,
          tvIncreaseLimitsInstructions, tvLifetimeLimitBuy, tvLifetimeLimitSwap, binding_viewLoading);
    }
    // If tv_lifetime_limit_buy were absent, id would still equal R.id.tv_lifetime_limit_buy, and
    // the message would end with that id's full resource name, in the form
    // package:id/tv_lifetime_limit_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
