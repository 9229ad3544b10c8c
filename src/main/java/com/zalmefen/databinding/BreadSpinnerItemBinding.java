/*
 * Binds a layout that is just one TextView, exposed both as the root and as text1; with no child
 * lookups, bind can fail only on a null or non-TextView root.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmefen.R;

public final class BreadSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private BreadSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BreadSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view gets layout params only once a container such as
    // an adapter's parent adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreadSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bread_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreadSpinnerItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this guard throws with the message
    // rootView when the root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView end up as the same TextView; a root of another type makes this cast throw
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new BreadSpinnerItemBinding((TextView) rootView, text1);
  }
}
