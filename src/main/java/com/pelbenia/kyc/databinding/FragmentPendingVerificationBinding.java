/*
 * Wraps the fragment_pending_verification layout in a binding whose fields give typed access to
 * four CheckedTextView items, a LottieAnimationView, a toolbar and two text views under a
 * CoordinatorLayout root. The inflate overloads inflate the layout and hand off to bind. bind
 * checks the eight required children in order and calls the private constructor with all of them.
 * If any child is absent, bind throws a NullPointerException that names the first missing id, and
 * no binding is returned.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.R;
import com.pelbenia.kyc.ui.customview.CheckedTextView;

public final class FragmentPendingVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * CheckedTextView here is the class imported from com.pelbenia.kyc.ui.customview, not
   * android.widget.CheckedTextView; each of the four checked_item ids must resolve to it.
   */
  @NonNull
  public final CheckedTextView checkedItem1;

  @NonNull
  public final CheckedTextView checkedItem2;

  @NonNull
  public final CheckedTextView checkedItem3;

  @NonNull
  public final CheckedTextView checkedItem4;

  /**
   * The iv_finalizing id must belong to a LottieAnimationView in the layout; a view of another
   * class fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivFinalizing;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvFinalizingContent;

  @NonNull
  public final TextView tvFinalizingTitle;

  private FragmentPendingVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckedTextView checkedItem1, @NonNull CheckedTextView checkedItem2,
      @NonNull CheckedTextView checkedItem3, @NonNull CheckedTextView checkedItem4,
      @NonNull LottieAnimationView ivFinalizing, @NonNull PelbeNiaToolbar toolbar,
      @NonNull TextView tvFinalizingContent, @NonNull TextView tvFinalizingTitle) {
    this.rootView = rootView;
    this.checkedItem1 = checkedItem1;
    this.checkedItem2 = checkedItem2;
    this.checkedItem3 = checkedItem3;
    this.checkedItem4 = checkedItem4;
    this.ivFinalizing = ivFinalizing;
    this.toolbar = toolbar;
    this.tvFinalizingContent = tvFinalizingContent;
    this.tvFinalizingTitle = tvFinalizingTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_pending_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingVerificationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before it searches, so on a break id names the missing view;
      // checked_item_1 through checked_item_4 are tried in numeric order.
      id = R.id.checked_item_1;
      CheckedTextView checkedItem1 = ViewBindings.findChildViewById(rootView, id);
      if (checkedItem1 == null) {
        break missingId;
      }

      id = R.id.checked_item_2;
      CheckedTextView checkedItem2 = ViewBindings.findChildViewById(rootView, id);
      if (checkedItem2 == null) {
        break missingId;
      }

      id = R.id.checked_item_3;
      CheckedTextView checkedItem3 = ViewBindings.findChildViewById(rootView, id);
      if (checkedItem3 == null) {
        break missingId;
      }

      id = R.id.checked_item_4;
      CheckedTextView checkedItem4 = ViewBindings.findChildViewById(rootView, id);
      if (checkedItem4 == null) {
        break missingId;
      }

      id = R.id.iv_finalizing;
      LottieAnimationView ivFinalizing = ViewBindings.findChildViewById(rootView, id);
      if (ivFinalizing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_finalizing_content;
      TextView tvFinalizingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalizingContent == null) {
        break missingId;
      }

      id = R.id.tv_finalizing_title;
      TextView tvFinalizingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalizingTitle == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all eight lookups have succeeded.
      return new FragmentPendingVerificationBinding((CoordinatorLayout) rootView, checkedItem1,
          checkedItem2, checkedItem3, checkedItem4, ivFinalizing, toolbar, tvFinalizingContent,
          tvFinalizingTitle);
    }
    // The message carries the missing id's full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
