/*
 * Binds the view_delisted_token layout, a RelativeLayout root with a message text and a more-info
 * button. inflate creates the tree and calls bind, which requires both children and returns a
 * binding that only holds the references.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class ViewDelistedTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageTokenDelisted;

  @NonNull
  public final MaterialButton moreInfoButton;

  private ViewDelistedTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageTokenDelisted, @NonNull MaterialButton moreInfoButton) {
    this.rootView = rootView;
    this.messageTokenDelisted = messageTokenDelisted;
    this.moreInfoButton = moreInfoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDelistedTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDelistedTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is this layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_delisted_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDelistedTokenBinding bind(@NonNull View rootView) {
    int id;
    // If message_token_delisted is missing, the block exits with id set to it and more_info_button
    // is never looked up. Only the first gap is reported.
    missingId: {
      id = R.id.message_token_delisted;
      TextView messageTokenDelisted = ViewBindings.findChildViewById(rootView, id);
      if (messageTokenDelisted == null) {
        break missingId;
      }

      id = R.id.more_info_button;
      MaterialButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException for any other root type.
      return new ViewDelistedTokenBinding((RelativeLayout) rootView, messageTokenDelisted,
          moreInfoButton);
    }
    // Converts the failing int id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
