/*
 * Wraps the inflated activity_pelbenia_navigation layout, exposing its FrameLayout root and the
 * FragmentContainerView that hosts navigation. Both inflate overloads inflate detached and hand
 * the view to bind. bind checks that the container exists before building the instance, so
 * navHostFragment is never null once constructed.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.R;

/**
 * Binding for activity_pelbenia_navigation: a FrameLayout root holding the NavHostFragment's
 * container. The activity looks the host fragment up by the same id.
 */
public final class ActivityPelbeniaNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityPelbeniaNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPelbeniaNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container; the caller
    // places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelbeniaNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attaching, if asked for, is done with
    // addView just below.
    View root = inflater.inflate(R.layout.activity_pelbenia_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelbeniaNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Every missing-view exit breaks to the code after this block, using the id stored in id at
    // that moment.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout, so bind only suits this
      // layout's root.
      return new ActivityPelbeniaNavigationBinding((FrameLayout) rootView, navHostFragment);
    }
    // Turns the numeric id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
