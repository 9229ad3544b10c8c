/*
 * Binds a layout that is added straight into a parent container and holds a check icon and a
 * content text view. inflate puts the layout's contents into the non-null parent and binds the
 * parent. The parent is therefore the binding's root. bind requires both children, checks the icon
 * first, and reports the first one that is missing.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.kyc.R;

public final class PartialCheckedTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icChecked;

  @NonNull
  public final TextView tvContent;

  private PartialCheckedTextviewBinding(@NonNull View rootView, @NonNull ImageView icChecked,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.icChecked = icChecked;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCheckedTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added into parent by this call. The returned view is not needed
    // because bind searches parent next.
    inflater.inflate(R.layout.partial_checked_textview, parent);
    // Binding parent makes getRoot return the container the caller passed in, not a view owned by
    // this layout.
    return bind(parent);
  }

  @NonNull
  public static PartialCheckedTextviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The icon is looked up before the text view. If both are missing, the error names ic_checked.
    missingId: {
      id = R.id.ic_checked;
      ImageView icChecked = ViewBindings.findChildViewById(rootView, id);
      if (icChecked == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PartialCheckedTextviewBinding(rootView, icChecked, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
