/*
 * Binds a single-view layout whose root is itself a TextView. There are no child lookups, so bind
 * only checks for null and casts. The inflate overloads create the view and optionally add it to a
 * parent before binding it.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbenia.kyc.R;

public final class ListAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListAddressSuggestionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the TextView itself. When attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.list_address_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAddressSuggestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view passed in is not a TextView. There are no
    // child ids to check, so this cast is the only structural check.
    return new ListAddressSuggestionBinding((TextView) rootView);
  }
}
