/*
 * Binds the fragment_payment_timeout layout, whose root must be a ConstraintLayout, to four typed
 * fields. inflate builds the view tree and passes it to bind. bind looks up the button, the icon
 * and the two text views in order. It then either builds the binding or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.exchange.R;

public final class FragmentPaymentTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaymentTimeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView adds the root,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTimeoutBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, control jumps past the return to the throw below, carrying the
    // ID last stored in id.
    missingId: {
      id = R.id.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // Here iv_icon must be an AppCompatImageView; the payment processing layout binds the same
      // ID as a LottieAnimationView, and an element of the wrong class throws ClassCastException.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentTimeoutBinding((ConstraintLayout) rootView, btnTryAgain, ivIcon,
          tvDescription, tvTitle);
    }
    // Example: a layout without tv_title passes the first three checks, and the exception text
    // ends with the resource name of R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
