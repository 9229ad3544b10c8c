/*
 * Binds the settings layout to three typed children: a nested loading binding, the RecyclerView
 * list and the toolbar. inflate builds the tree from R.layout.controller_settings and passes its
 * root to bind. bind checks the children in that order, throws NullPointerException naming the
 * first missing id, and casts the root to CoordinatorLayout for getRoot.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

/**
 * View binding for the settings layout.
 */
public final class ControllerSettingsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Stores the nested binding built from the R.id.loading_view child rather than the raw view.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding loadingView;

    @NonNull
    public final RecyclerView settingsList;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    /**
     * Private; bind is the only caller and has already checked all three views for null.
     */
    private ControllerSettingsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull RecyclerView settingsList,
            @NonNull PelbeNiaToolbar toolbar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.settingsList = settingsList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControllerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; a parent, if given,
        // only supplies its layout params.
        View root = inflater.inflate(R.layout.controller_settings, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerSettingsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id still holding that lookup's resource id.
        missingId: {
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

            id = R.id.settings_list;
            RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
            if (settingsList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // CoordinatorLayout.
            return new ControllerSettingsBinding((CoordinatorLayout) rootView, binding_loadingView,
                    settingsList, toolbar);
        }
        // Builds a readable name for the first missing id, such as the full resource name for
        // R.id.settings_list when that list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
