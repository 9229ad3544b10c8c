/*
 * Holds typed references to the views of the fragment_account_disabled layout: a LinearLayout root
 * with two buttons, an icon, a title, a subtitle and a ConstraintLayout. Both inflate overloads
 * lead to bind, which looks up each child by id and builds the binding only when all six are
 * present. Every public field is therefore non-null on a returned instance. A layout missing any
 * of the six views fails inside bind with a NullPointerException that names the resource, so no
 * half-filled object is ever returned.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.registration.R;

public final class FragmentAccountDisabledBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, whose return type narrows ViewBinding's View to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnBackHome;

    @NonNull
    public final MaterialButton btnContactSupport;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVerifySubtitle;

    @NonNull
    public final ConstraintLayout verifyAccountLayout;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private FragmentAccountDisabledBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBackHome, @NonNull MaterialButton btnContactSupport, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvVerifySubtitle, @NonNull ConstraintLayout verifyAccountLayout) {
        this.rootView = rootView;
        this.btnBackHome = btnBackHome;
        this.btnContactSupport = btnContactSupport;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvVerifySubtitle = tvVerifySubtitle;
        this.verifyAccountLayout = verifyAccountLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout parameters from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent only supplies layout
        // parameters, and attaching is done by hand below. When attachToParent is true the parent
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_account_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountDisabledBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_back_home;
            MaterialButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
            if (btnBackHome == null) {
                break missingId;
            }

            id = R.id.btn_contact_support;
            MaterialButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnContactSupport == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_verify_subtitle;
            TextView tvVerifySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifySubtitle == null) {
                break missingId;
            }

            id = R.id.verify_account_layout;
            ConstraintLayout verifyAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyAccountLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new FragmentAccountDisabledBinding((LinearLayout) rootView, btnBackHome, btnContactSupport, ivIcon, tvTitle, tvVerifySubtitle, verifyAccountLayout);
        }
        // Reached only through a break, so id holds the first missing view in lookup order; for
        // example, if only iv_icon and tv_title were absent, the message would name iv_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
