/*
 * Binds the fragment_confirm_two_factor_action_backup layout: a FrameLayout root with a loading
 * view, a PelbeNiaToolbar, a subtitle and an EnterVerificationCodeView. bind checks the four
 * children in order. Unlike the other lookups, it wraps the loading view in its own
 * ViewPelbeniaLoadingBinding, so callers reach that view's children through the nested binding. A
 * successful bind leaves every field non-null, while the first absent id ends it with a
 * NullPointerException.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;
import com.pelbenia.registration.ui.views.EnterVerificationCodeView;

public final class FragmentConfirmTwoFactorActionBackupBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding rather than a View, built from the child found under loading_view.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding loadingView;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final EnterVerificationCodeView viewEnterCode;

    private FragmentConfirmTwoFactorActionBackupBinding(@NonNull FrameLayout rootView, @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvSubtitle, @NonNull EnterVerificationCodeView viewEnterCode) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.viewEnterCode = viewEnterCode;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmTwoFactorActionBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmTwoFactorActionBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that attaching is decided only by attachToParent below; parent must
        // be non-null when that flag is true.
        View root = inflater.inflate(R.layout.fragment_confirm_two_factor_action_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmTwoFactorActionBackupBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.loading_view;
            // Fetched as a plain View and handed to the nested binding's bind, which runs before
            // the toolbar lookup starts.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.view_enter_code;
            EnterVerificationCodeView viewEnterCode = ViewBindings.findChildViewById(rootView, id);
            if (viewEnterCode == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; the nested loading binding is
            // passed in place of the raw view.
            return new FragmentConfirmTwoFactorActionBackupBinding((FrameLayout) rootView, binding_loadingView, toolbar, tvSubtitle,
                    viewEnterCode);
        }
        // Names the first child that was not found, for example the view_enter_code id when the
        // other three exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
