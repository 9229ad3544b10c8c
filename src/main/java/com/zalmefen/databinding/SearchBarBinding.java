/*
 * Holds typed references to the views of the search_bar layout: a Toolbar root containing a text
 * field, a cancel button, a constraint layout and four filter buttons. Both inflate overloads end
 * in bind, and bind can also be called on a view tree that already exists. bind resolves each
 * child by ID once, and the final fields keep those references for the binding's lifetime.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton completeFilter;

  @NonNull
  public final MaterialButton pendingFilter;

  @NonNull
  public final MaterialButton receivedFilter;

  @NonNull
  public final Toolbar searchBar;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final MaterialButton sentFilter;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every reference.
   */
  private SearchBarBinding(@NonNull Toolbar rootView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton completeFilter, @NonNull MaterialButton pendingFilter,
      @NonNull MaterialButton receivedFilter, @NonNull Toolbar searchBar,
      @NonNull ConstraintLayout searchBarLayout, @NonNull AppCompatEditText searchEdit,
      @NonNull MaterialButton sentFilter) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completeFilter = completeFilter;
    this.pendingFilter = pendingFilter;
    this.receivedFilter = receivedFilter;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.searchEdit = searchEdit;
    this.sentFilter = sentFilter;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so parent still supplies layout params;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that was not found,
    // and the lookups after that first miss are skipped.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.complete_filter;
      MaterialButton completeFilter = ViewBindings.findChildViewById(rootView, id);
      if (completeFilter == null) {
        break missingId;
      }

      id = R.id.pending_filter;
      MaterialButton pendingFilter = ViewBindings.findChildViewById(rootView, id);
      if (pendingFilter == null) {
        break missingId;
      }

      id = R.id.received_filter;
      MaterialButton receivedFilter = ViewBindings.findChildViewById(rootView, id);
      if (receivedFilter == null) {
        break missingId;
      }

      // The root itself fills the search_bar slot without a lookup, and a root that is not a
      // Toolbar fails here with ClassCastException rather than the missing-view error.
      Toolbar searchBar = (Toolbar) rootView;

      id = R.id.search_bar_layout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.sent_filter;
      MaterialButton sentFilter = ViewBindings.findChildViewById(rootView, id);
      if (sentFilter == null) {
        break missingId;
      }

      return new SearchBarBinding((Toolbar) rootView, cancelButton, completeFilter, pendingFilter,
          receivedFilter, searchBar, searchBarLayout, searchEdit, sentFilter);
    }
    // For example, a tree lacking complete_filter arrives here with id still set to
    // R.id.complete_filter, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
