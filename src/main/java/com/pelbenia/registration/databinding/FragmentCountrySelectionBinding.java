package com.pelbenia.registration.databinding;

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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

/**
 * ViewBinding class for fragment_country_selection.xml
 *
 * Holds direct references to all views with IDs in the layout, eliminating the need for
 * findViewById() calls.
 */
public final class FragmentCountrySelectionBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Search bar to filter all countries
     */
    @NonNull
    public final AppCompatEditText etSearch;

    /**
     * Loading indicator while loading the list
     */
    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    /**
     * List to display all countries
     */
    @NonNull
    public final RecyclerView rvCountries;

    /**
     * App Toolbar
     */
    @NonNull
    public final PelbeNiaToolbar toolbar;

    /**
     * Private constructor - accepts non-null view references.
     */
    private FragmentCountrySelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etSearch, @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull RecyclerView rvCountries, @NonNull PelbeNiaToolbar toolbar) {
        // Only bind() calls this, after all four lookups have returned non-null views.
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.loadingIndicator = loadingIndicator;
        this.rvCountries = rvCountries;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of FragmentCountrySelectionBinding.
     */
    @NonNull
    public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so no layout params are inherited and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of FragmentCountrySelectionBinding, optionally attaching it to parent.
     */
    @NonNull
    public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the call returns this layout's root instead of the parent, while
        // the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_country_selection, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a FragmentCountrySelectionBinding to an already-inflated View.
     *
     * Throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentCountrySelectionBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup so the exception below can name the first view that
        // is missing.
        int id;
        missingId: {
            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.rv_countries;
            RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
            if (rvCountries == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentCountrySelectionBinding((ConstraintLayout) rootView, etSearch,
                    loadingIndicator, rvCountries, toolbar);
        }
        // Reached only after a break, with id holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
