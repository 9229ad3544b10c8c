/*
 * Binds the two-factor confirmation layout. The static inflate methods inflate
 * fragment_confirm_two_factor_action and pass its root to bind, which looks up each required child
 * view by ID and hands them to the private constructor. The resulting object keeps final
 * references to a FrameLayout root, two buttons, two constraint Groups, a header image, a toolbar,
 * three text views, the code entry view and a nested binding for the loading overlay. Instances
 * are built only through bind, so each one has every view present; a missing view ends in a
 * NullPointerException that names its resource, and no partly filled binding is returned.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;
import com.pelbenia.registration.ui.views.EnterVerificationCodeView;

/**
 * ViewBinding class for fragment_confirm_two_factor_action.xml
 *
 * Holds direct references to all views with IDs in the layout, eliminating the need for
 * findViewById() calls.
 */
public final class FragmentConfirmTwoFactorActionBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Button for users who can't access their authenticator app
     */
    @NonNull
    public final MaterialButton btnCantAccessAuthApp;

    /**
     * Button to resend the code by email
     */
    @NonNull
    public final MaterialButton btnResendEmail;

    /**
     * Group (containing views related to email)
     */
    @NonNull
    public final Group groupEmail;

    /**
     * Group (containing views related to TOTP)
     */
    @NonNull
    public final Group groupTotp;

    /**
     * Header image of the email section
     */
    @NonNull
    public final AppCompatImageView ivEmailHeader;

    /**
     * Loading overlay
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding loadingView;

    /**
     * App Toolbar
     */
    @NonNull
    public final PelbeNiaToolbar toolbar;

    /**
     * Text for invalid entered code
     */
    @NonNull
    public final TextView tvCodeError;

    /**
     * Subtitle of the email section
     */
    @NonNull
    public final TextView tvEmailSubtitle;

    /**
     * Title of the email section
     */
    @NonNull
    public final TextView tvEmailTitle;

    /**
     * Container of verification code
     */
    @NonNull
    public final EnterVerificationCodeView viewEnterCode;

    /**
     * Private constructor - accepts non-null view references.
     */
    private FragmentConfirmTwoFactorActionBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton btnCantAccessAuthApp, @NonNull MaterialButton btnResendEmail,
            @NonNull Group groupEmail, @NonNull Group groupTotp, @NonNull AppCompatImageView ivEmailHeader,
            @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull PelbeNiaToolbar toolbar,
            @NonNull TextView tvCodeError, @NonNull TextView tvEmailSubtitle, @NonNull TextView tvEmailTitle,
            @NonNull EnterVerificationCodeView viewEnterCode) {
        // Stores the references exactly as bind found them. The parameter order must match the
        // argument order in bind's constructor call, because several parameters share a type (two
        // MaterialButtons, two Groups, three TextViews), and swapping two of them would still
        // compile.
        this.rootView = rootView;
        this.btnCantAccessAuthApp = btnCantAccessAuthApp;
        this.btnResendEmail = btnResendEmail;
        this.groupEmail = groupEmail;
        this.groupTotp = groupTotp;
        this.ivEmailHeader = ivEmailHeader;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.tvCodeError = tvCodeError;
        this.tvEmailSubtitle = tvEmailSubtitle;
        this.tvEmailTitle = tvEmailTitle;
        this.viewEnterCode = viewEnterCode;
    }

    /**
     * Satisfies ViewBinding, with the return type narrowed to FrameLayout, the type bind casts the
     * root to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of FragmentConfirmTwoFactorActionBinding.
     */
    @NonNull
    public static FragmentConfirmTwoFactorActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root's layout parameters are not generated for any
        // container and the root is not attached, so the caller places it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of FragmentConfirmTwoFactorActionBinding, optionally attaching it to parent.
     */
    @NonNull
    public static FragmentConfirmTwoFactorActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only to build the root's layout parameters,
        // without attaching it. Attaching is done separately below, so the same bind path runs in
        // both cases.
        View root = inflater.inflate(R.layout.fragment_confirm_two_factor_action, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach and is done against the inflated root, so the lookups
        // search only this layout's views.
        return bind(root);
    }

    /**
     * Bind a FragmentConfirmTwoFactorActionBinding to an already-inflated View.
     *
     * Throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentConfirmTwoFactorActionBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When a lookup fails, the break leaves it set to
        // that view's ID, and the code after the block turns that ID into the error message.
        int id;
        // Labeled block used as a single failure exit: each null lookup breaks out of it and skips
        // the constructor call. For example, if btn_cant_access_auth_app is found but
        // btn_resend_email is not, id equals R.id.btn_resend_email at the break, and the exception
        // names that resource.
        missingId: {
            id = R.id.btn_cant_access_auth_app;
            // findChildViewById searches the views below rootView for the ID and returns null when
            // none matches. The result type is inferred from the variable, so a view of another
            // class with this ID fails with a ClassCastException and does not take the null path.
            MaterialButton btnCantAccessAuthApp = ViewBindings.findChildViewById(rootView, id);
            if (btnCantAccessAuthApp == null) {
                break missingId;
            }

            id = R.id.btn_resend_email;
            MaterialButton btnResendEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnResendEmail == null) {
                break missingId;
            }

            id = R.id.group_email;
            Group groupEmail = ViewBindings.findChildViewById(rootView, id);
            if (groupEmail == null) {
                break missingId;
            }

            id = R.id.group_totp;
            Group groupTotp = ViewBindings.findChildViewById(rootView, id);
            if (groupTotp == null) {
                break missingId;
            }

            id = R.id.iv_email_header;
            AppCompatImageView ivEmailHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivEmailHeader == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The included loading layout is fetched as a plain View, because its field holds a
            // binding, not a view.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Wraps the included view in its own binding. This nested bind runs before the
            // remaining lookups, so if it throws, later missing views are never reported.
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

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

            id = R.id.tv_email_subtitle;
            TextView tvEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_email_title;
            TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.view_enter_code;
            EnterVerificationCodeView viewEnterCode = ViewBindings.findChildViewById(rootView, id);
            if (viewEnterCode == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout's root is a
            // FrameLayout and throws ClassCastException otherwise.
            return new FragmentConfirmTwoFactorActionBinding((FrameLayout) rootView, btnCantAccessAuthApp,
                    btnResendEmail, groupEmail, groupTotp, ivEmailHeader, binding_loadingView, toolbar, tvCodeError,
                    tvEmailSubtitle, tvEmailTitle, viewEnterCode);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers of bind and inflate never get a
        // binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
