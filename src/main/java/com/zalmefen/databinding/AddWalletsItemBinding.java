/*
 * Binds a layout that is a single MaterialButton. The root and the addWallets field are the same
 * button, so bind only checks for null and casts, with no child lookups that could fail.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class AddWalletsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton addWallets;

  private AddWalletsItemBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton addWallets) {
    this.rootView = rootView;
    this.addWallets = addWallets;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWalletsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the button's layout params are set only once a container adopts
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWalletsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_wallets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWalletsItemBinding bind(@NonNull View rootView) {
    // Explicit guard, since the @NonNull annotation is not enforced at run time. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton makes this cast throw ClassCastException.
    MaterialButton addWallets = (MaterialButton) rootView;

    return new AddWalletsItemBinding((MaterialButton) rootView, addWallets);
  }
}
