/*
 * Gives typed access to the views of the 2FA email code screen. The layout is inflated detached,
 * optionally added to a parent, and then passed to bind. bind looks up six required children in
 * declaration order and stops at the first missing one. The loading view is kept as a nested
 * binding, and the code entry is a custom EnterVerificationCodeView found by id like the other
 * views.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;
import com.pelbenia.registration.ui.views.EnterVerificationCodeView;

/**
 * ViewBinding class for fragment_two_factor_email_verification.xml, the 2FA email code screens: one field per view with an id that
 * the fragment uses.
 */
public final class FragmentTwoFactorEmailVerificationBinding implements ViewBinding {
    /**
     * Only getRoot exposes the root, as the ViewBinding contract requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnResend;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvCodeError;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final EnterVerificationCodeView viewEnterCode;

    /**
     * This is a nested binding for the included loading layout rather than a raw View.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding viewLoading;

    /**
     * The constructor is private so that every instance comes from bind with all views present.
     */
    private FragmentTwoFactorEmailVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnResend, @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvCodeError, @NonNull TextView tvSubtitle, @NonNull EnterVerificationCodeView viewEnterCode, @NonNull ViewPelbeniaLoadingBinding viewLoading) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.toolbar = toolbar;
        this.tvCodeError = tvCodeError;
        this.tvSubtitle = tvSubtitle;
        this.viewEnterCode = viewEnterCode;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwoFactorEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwoFactorEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the attach step is separate and the layout root is
        // what gets bound.
        View root = inflater.inflate(R.layout.fragment_two_factor_email_verification, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id in field order that the view lacks.
     */
    @NonNull
    public static FragmentTwoFactorEmailVerificationBinding bind(@NonNull View rootView) {
        int id;
        // A break exits this block before the return, carrying the failing id to the exception
        // below.
        missingId: {
            id = R.id.btn_resend;
            // Lookups run in field order. A missing tv_subtitle breaks only after btn_resend,
            // toolbar and tv_code_error have been found.
            TextView btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_code_error;
            TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeError == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.view_enter_code;
            // The found view is assigned straight to the custom type, so a view with this id of
            // another class fails with ClassCastException.
            EnterVerificationCodeView viewEnterCode = ViewBindings.findChildViewById(rootView, id);
            if (viewEnterCode == null) {
                break missingId;
            }

            id = R.id.view_loading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            // Binding the included view verifies that layout's own children, and may throw from
            // there.
            ViewPelbeniaLoadingBinding binding_viewLoading = ViewPelbeniaLoadingBinding.bind(viewLoading);

            // The root must be a ConstraintLayout, or the cast throws.
            return new FragmentTwoFactorEmailVerificationBinding((ConstraintLayout) rootView, btnResend, toolbar, tvCodeError, tvSubtitle, viewEnterCode, binding_viewLoading);
        }
        // The numeric id is resolved to its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
