/*
 * Binds the asset picker screen: toolbar, search field, progress indicator and asset list under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind resolves the
 * four ids in the order toolbar, search, indicator, list, and builds the object only when none of
 * them is null. The first missing one ends the search and is named in a NullPointerException.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;

/**
 * Views of fragment_asset_selection: a searchable list of assets.
 */
public final class FragmentAssetSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * A plain EditText with no TextInputLayout in this binding; it is still a TextView, so
   * ViewExtensions helpers such as afterTextChangedDebounceFocused work on it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final RecyclerView rvAssets;

  private FragmentAssetSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull PelbeNiaToolbar toolbar, @NonNull EditText etSearch, @NonNull CircularProgressIndicator loadingIndicator, @NonNull RecyclerView rvAssets) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etSearch = etSearch;
    this.loadingIndicator = loadingIndicator;
    this.rvAssets = rvAssets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; with attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_asset_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetSelectionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.rv_assets;
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      // For example, if rv_assets is missing, the first three lookups succeed, id is left as
      // R.id.rv_assets, and the message ends with that id's resource name; when all four are
      // found, the root must still cast to ConstraintLayout.
      return new FragmentAssetSelectionBinding((ConstraintLayout) rootView, toolbar, etSearch, loadingIndicator, rvAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
