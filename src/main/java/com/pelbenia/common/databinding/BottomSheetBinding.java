/*
 * Wraps the inflated bottom_sheet layout, giving typed access to its LinearLayout root, Lottie
 * animation and title. The inflate overloads inflate detached and delegate to bind. bind looks up
 * both children in turn and stops at the first one missing, so an instance exists only when both
 * were found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelbenia.common.R;

/**
 * Binding for bottom_sheet: a LinearLayout root with an animation above a title.
 */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imageAnimated;

  @NonNull
  public final TextView title;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imageAnimated, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageAnimated = imageAnimated;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the attachToParent choice is carried out with addView so bind sees
    // the same root in both cases.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error names the first view not found. For
    // example, if image_animated is found but title is not, id holds R.id.title when the block is
    // left.
    missingId: {
      id = R.id.image_animated;
      LottieAnimationView imageAnimated = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimated == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new BottomSheetBinding((LinearLayout) rootView, imageAnimated, title);
    }
    // Builds the message from the resource name of the id that failed, not from the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
