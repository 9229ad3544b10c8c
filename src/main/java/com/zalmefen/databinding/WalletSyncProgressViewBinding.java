/*
 * Binds the wallet_sync_progress_view layout, a LinearLayout root that holds a RelativeLayout
 * margin wrapper and a syncing label. inflate creates the tree, and bind resolves the two
 * children, treating the root itself as the progress layout. As a result, getRoot and
 * progressLayout return the same object.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class WalletSyncProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RelativeLayout progressLayoutMargins;

  @NonNull
  public final TextView syncingLabel;

  private WalletSyncProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressLayout, @NonNull RelativeLayout progressLayoutMargins,
      @NonNull TextView syncingLabel) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.progressLayoutMargins = progressLayoutMargins;
    this.syncingLabel = syncingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSyncProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSyncProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. addView then attaches it, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_sync_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSyncProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as progressLayout and is cast before any lookup. So a root of another
      // type fails with ClassCastException, not the missing-id exception.
      LinearLayout progressLayout = (LinearLayout) rootView;

      // id is set before each lookup so the throw can name the first missing child, checking
      // progress_layout_margins before syncing_label.
      id = R.id.progress_layout_margins;
      RelativeLayout progressLayoutMargins = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutMargins == null) {
        break missingId;
      }

      id = R.id.syncing_label;
      TextView syncingLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncingLabel == null) {
        break missingId;
      }

      return new WalletSyncProgressViewBinding((LinearLayout) rootView, progressLayout,
          progressLayoutMargins, syncingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
