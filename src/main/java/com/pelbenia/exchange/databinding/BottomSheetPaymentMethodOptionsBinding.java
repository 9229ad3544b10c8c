/*
 * Holds the saved-card options drawer: its root LinearLayout and the remove and cancel buttons.
 * The inflate overloads create the views and defer to bind. bind looks up remove first, then
 * cancel, and builds the object only when both exist, so every field is non-null after
 * construction.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.exchange.R;

/**
 * Views of bottom_sheet_payment_method_options, the actions on one saved card.
 */
public final class BottomSheetPaymentMethodOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final MaterialButton btnCancel;

  private BottomSheetPaymentMethodOptionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRemove, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentMethodOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, since there is no parent to
    // make layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentMethodOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_payment_method_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentMethodOptionsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the cast assumes the layout's root is a
      // LinearLayout.
      return new BottomSheetPaymentMethodOptionsBinding((LinearLayout) rootView, btnRemove, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_cancel is absent, id still holds R.id.btn_cancel and the message ends
    // with getResourceName's "package:id/btn_cancel" form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
