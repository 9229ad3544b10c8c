/*
 * Binds the rewards banner from rewards_announcement_view: an app bar that holds a collapsing
 * layout, a NonClickableToolbar shown when collapsed, an expanded layout, a confetti VideoView and
 * baseTextView2. inflate builds the view tree and forwards it to bind, which can also wrap an
 * existing tree. bind checks the five children by ID and builds the object only when all are
 * found, so every public field is non-null. The AppBarLayout at the top is both the private root
 * returned by getRoot and the public appBar field.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.NonClickableToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Animated rewards banner section
 */
public final class RewardsAnnouncementViewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView; it is the layout's top view, not a child.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView baseTextView2;

  @NonNull
  public final NonClickableToolbar collapsedRewardsToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final VideoView confettiVideoView;

  @NonNull
  public final ConstraintLayout expandedRewardsLayout;

  private RewardsAnnouncementViewBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView baseTextView2,
      @NonNull NonClickableToolbar collapsedRewardsToolbar,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull VideoView confettiVideoView,
      @NonNull ConstraintLayout expandedRewardsLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseTextView2 = baseTextView2;
    this.collapsedRewardsToolbar = collapsedRewardsToolbar;
    this.collapsingLayout = collapsingLayout;
    this.confettiVideoView = confettiVideoView;
    this.expandedRewardsLayout = expandedRewardsLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the AppBarLayout; attaching is done in the next
    // step.
    View root = inflater.inflate(R.layout.rewards_announcement_view, parent, false);
    // A true attachToParent with a null parent throws in addView, so attaching callers must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsAnnouncementViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs first, before any search, so a root that is not an AppBarLayout throws
      // ClassCastException even when children are also missing.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // id is updated before each search so that a break leaves it naming the first missing child.
      id = R.id.baseTextView2;
      TextView baseTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (baseTextView2 == null) {
        break missingId;
      }

      id = R.id.collapsed_rewards_toolbar;
      // The result is cast to NonClickableToolbar on assignment, so a view with this ID of another
      // class throws ClassCastException instead of reaching the missing-ID path.
      NonClickableToolbar collapsedRewardsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedRewardsToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.confetti_video_view;
      VideoView confettiVideoView = ViewBindings.findChildViewById(rootView, id);
      if (confettiVideoView == null) {
        break missingId;
      }

      id = R.id.expanded_rewards_layout;
      ConstraintLayout expandedRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedRewardsLayout == null) {
        break missingId;
      }

      // rootView and appBar are passed the same object.
      return new RewardsAnnouncementViewBinding((AppBarLayout) rootView, appBar, baseTextView2,
          collapsedRewardsToolbar, collapsingLayout, confettiVideoView, expandedRewardsLayout);
    }
    // If confetti_video_view is absent, id holds R.id.confetti_video_view and the message ends
    // with a name of the form package:id/confetti_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
