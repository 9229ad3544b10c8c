/*
 * Binds the share data layout to five required children: two text views, a separator, a Material
 * switch and the toolbar. inflate builds the tree from R.layout.controller_share_data and passes
 * its root to bind. bind looks each child up by id in declaration order and constructs the binding
 * only when all are present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

/**
 * View binding for the share data layout.
 */
public final class ControllerShareDataBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it as a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textView4;

    /**
     * A SwitchMaterial field; the view with id R.id.toggleButton must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwitchMaterial toggleButton;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    /**
     * Private; bind is the only caller and passes only views it has checked for null.
     */
    private ControllerShareDataBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView description, @NonNull View separator, @NonNull TextView textView4,
            @NonNull SwitchMaterial toggleButton, @NonNull PelbeNiaToolbar toolbar) {
        this.rootView = rootView;
        this.description = description;
        this.separator = separator;
        this.textView4 = textView4;
        this.toggleButton = toggleButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControllerShareDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerShareDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself; a given
        // parent still shapes that root's layout params.
        View root = inflater.inflate(R.layout.controller_share_data, parent, false);
        if (attachToParent) {
            // Callers passing true for attachToParent must also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerShareDataBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each null lookup breaks out past the return, leaving id set to that
        // lookup's resource id. A layout missing both description and toolbar reports description,
        // because it is checked first.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.toggleButton;
            SwitchMaterial toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast requires the layout root to be
            // a CoordinatorLayout.
            return new ControllerShareDataBinding((CoordinatorLayout) rootView, description,
                    separator, textView4, toggleButton, toolbar);
        }
        // Runs only after a break; getResourceName gives the full resource name of the first
        // absent id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
