/*
 * Binds view_segmented_control, a LinearLayout root that holds two segment text views. The inflate
 * overloads create the tree and pass its root to bind. bind requires both segments among the
 * root's descendants. It also exposes the root a second time as segmentedControlContainer, because
 * that container is the root itself and cannot be found by a descendant search.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.R;

public final class ViewSegmentedControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView segment1;

  @NonNull
  public final TextView segment2;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout segmentedControlContainer;

  private ViewSegmentedControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView segment1, @NonNull TextView segment2,
      @NonNull LinearLayout segmentedControlContainer) {
    this.rootView = rootView;
    this.segment1 = segment1;
    this.segment2 = segment2;
    this.segmentedControlContainer = segmentedControlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegmentedControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.view_segmented_control, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only segment_1 and segment_2 are looked up; a missing segment_1 is reported even if segment_2
   * is also absent.
   */
  @NonNull
  public static ViewSegmentedControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.segment_1;
      TextView segment1 = ViewBindings.findChildViewById(rootView, id);
      if (segment1 == null) {
        break missingId;
      }

      id = R.id.segment_2;
      TextView segment2 = ViewBindings.findChildViewById(rootView, id);
      if (segment2 == null) {
        break missingId;
      }

      // The container is taken by casting rootView instead of a lookup, since findChildViewById
      // searches descendants and would not match the root's own ID.
      LinearLayout segmentedControlContainer = (LinearLayout) rootView;

      // Root and container are the same object passed twice; a root that is not a LinearLayout
      // throws ClassCastException at the cast above.
      return new ViewSegmentedControlBinding((LinearLayout) rootView, segment1, segment2,
          segmentedControlContainer);
    }
    // Only the two segment lookups can lead here, so the message names segment_1 or segment_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
