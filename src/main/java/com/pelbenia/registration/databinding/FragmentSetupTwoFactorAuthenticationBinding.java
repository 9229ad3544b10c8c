/*
 * Gives typed access to the views of the fragment_setup_two_factor_authentication layout. inflate
 * inflates the layout, attaches it to a parent if asked, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding from all of them or
 * throws on the first one missing. The fields are set once in the private constructor and never
 * change.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

/**
 * ViewBinding class for fragment_setup_two_factor_authentication.xml, the 2FA hub screen: one field per view with an id that
 * the fragment uses.
 */
public final class FragmentSetupTwoFactorAuthenticationBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the view it is given to ConstraintLayout,
     * so the layout root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each view field below is non-null once bind returns, because bind throws before construction
     * if any lookup fails.
     */
    @NonNull
    public final TextView btnBackupCodes;

    @NonNull
    public final TextView btnDisable;

    @NonNull
    public final TextView btnSettings;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout layoutEmail;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final View separator4;

    @NonNull
    public final View separator5;

    @NonNull
    public final View separator6;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvAuthApp;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Only bind calls this constructor, passing views it has already found.
     */
    private FragmentSetupTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBackupCodes, @NonNull TextView btnDisable, @NonNull TextView btnSettings, @NonNull LinearLayout content, @NonNull LinearLayout layoutEmail, @NonNull CircularProgressIndicator loadingIndicator, @NonNull View separator4, @NonNull View separator5, @NonNull View separator6, @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvAuthApp, @NonNull TextView tvEmail, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.btnBackupCodes = btnBackupCodes;
        this.btnDisable = btnDisable;
        this.btnSettings = btnSettings;
        this.content = content;
        this.layoutEmail = layoutEmail;
        this.loadingIndicator = loadingIndicator;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.separator6 = separator6;
        this.toolbar = toolbar;
        this.tvAuthApp = tvAuthApp;
        this.tvEmail = tvEmail;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the layout's own root comes back and any
        // attaching is done below; a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_setup_two_factor_authentication, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id in field order that the view lacks.
     */
    @NonNull
    public static FragmentSetupTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
        // id holds the id being checked, so after a break it names the view that was not found.
        int id;
        // A labelled block: each failed lookup breaks out of it, skipping the constructor call and
        // reaching the error code below.
        missingId: {
            id = R.id.btn_backup_codes;
            // findChildViewById searches below rootView, not rootView itself, so the root cannot
            // match one of these ids.
            TextView btnBackupCodes = ViewBindings.findChildViewById(rootView, id);
            if (btnBackupCodes == null) {
                break missingId;
            }

            id = R.id.btn_disable;
            TextView btnDisable = ViewBindings.findChildViewById(rootView, id);
            if (btnDisable == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.layout_email;
            LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The separators are looked up like any other view; a missing one fails bind just the
            // same.
            id = R.id.separator4;
            View separator4 = ViewBindings.findChildViewById(rootView, id);
            if (separator4 == null) {
                break missingId;
            }

            id = R.id.separator5;
            View separator5 = ViewBindings.findChildViewById(rootView, id);
            if (separator5 == null) {
                break missingId;
            }

            id = R.id.separator6;
            View separator6 = ViewBindings.findChildViewById(rootView, id);
            if (separator6 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_auth_app;
            TextView tvAuthApp = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthApp == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentSetupTwoFactorAuthenticationBinding((ConstraintLayout) rootView, btnBackupCodes, btnDisable, btnSettings, content, layoutEmail, loadingIndicator, separator4, separator5, separator6, toolbar, tvAuthApp, tvEmail, tvSubtitle);
        }
        // Example: if btn_settings is absent, id still holds R.id.btn_settings here, and the
        // message ends with its full resource name as getResourceName returns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
