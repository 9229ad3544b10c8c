/*
 * Gives typed access to the controller_add_wallets layout: a search field, the token list, the
 * toolbar and a footer text under a CoordinatorLayout root. inflate creates the tree unattached,
 * optionally adds it to a parent, and calls bind. bind resolves the four children by ID in that
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BREdit;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerAddWalletsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BREdit searchEdit;

  @NonNull
  public final RecyclerView tokenList;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvFooter;

  private ControllerAddWalletsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BREdit searchEdit, @NonNull RecyclerView tokenList,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.tokenList = tokenList;
    this.toolbar = toolbar;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAddWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAddWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the method returns the inflated root, not the parent; the parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.controller_add_wallets, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAddWalletsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress so the throw below can name it.
    missingId: {
      id = R.id.search_edit;
      BREdit searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.token_list;
      RecyclerView tokenList = ViewBindings.findChildViewById(rootView, id);
      if (tokenList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ControllerAddWalletsBinding((CoordinatorLayout) rootView, searchEdit, tokenList,
          toolbar, tvFooter);
    }
    // For example, if token_list and tv_footer are both absent, the search stops at token_list and
    // only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
