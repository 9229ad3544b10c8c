/*
 * Gives typed access to the progress indicator in view_pelbenia_loading. Either inflate overload
 * creates the tree and passes its root to bind. bind requires the indicator among the root's
 * descendants and then casts the root to ConstraintLayout. A missing indicator ends in a
 * NullPointerException naming loading_indicator.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.R;

/**
 * Binding for view_pelbenia_loading: a ConstraintLayout root holding one progress indicator. The
 * indicator must be present or bind throws.
 */
public final class ViewPelbeniaLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; set only through the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private ViewPelbeniaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPelbeniaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPelbeniaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is left to the addView below so this
    // method controls it.
    View root = inflater.inflate(R.layout.view_pelbenia_loading, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single lookup means bind either returns a fully set binding or throws; nothing in between.
   */
  @NonNull
  public static ViewPelbeniaLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_indicator;
      // The generic findChildViewById casts to CircularProgressIndicator at assignment, so a view
      // with this ID but another type throws ClassCastException.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Casting the root after the lookup means a non-ConstraintLayout root fails here rather than
      // earlier.
      return new ViewPelbeniaLoadingBinding((ConstraintLayout) rootView, loadingIndicator);
    }
    // getResourceName renders the ID as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
