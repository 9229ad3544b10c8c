/*
 * Builds the typed view binding for the state-selection layout
 * (R.layout.fragment_state_selection), which holds a search field, a RecyclerView and a toolbar
 * under a ConstraintLayout root. inflate creates the layout and hands its root to bind. bind
 * checks the three IDs in order and either builds the binding or throws, naming the first ID it
 * did not find.
 */
package com.pelbenia.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.kyc.R;

public final class FragmentStateSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  private FragmentStateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView rvStates,
      @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvStates = rvStates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's ConstraintLayout root, which bind casts.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_state_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // A break jumps past the return with id still set, so when several IDs are absent, only the
    // earliest one in the order et_search, rv_states, toolbar is reported.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_states;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though all
      // three lookups succeeded.
      return new FragmentStateSelectionBinding((ConstraintLayout) rootView, etSearch, rvStates,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
