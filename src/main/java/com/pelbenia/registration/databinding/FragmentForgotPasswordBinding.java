/*
 * Binds the forgot-password layout. inflate produces fragment_forgot_password and passes its root
 * to bind, which resolves the continue button, the email field and its container, the toolbar, the
 * subtitle and the included loading overlay, then builds the binding through the private
 * constructor. If any of these views is missing, bind throws a NullPointerException naming it
 * instead of returning a binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

/**
 * ViewBinding class for fragment_forgot_password.xml
 *
 * Holds direct references to all views with IDs in the layout, eliminating the need for
 * findViewById() calls.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Continue button.
     */
    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Field for typing or editing email address
     */
    @NonNull
    public final TextInputEditText etEmail;

    /**
     * Loading overlay
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding loadingView;

    /**
     * Container for email field
     */
    @NonNull
    public final TextInputLayout tilEmail;

    /**
     * App Toolbar
     */
    @NonNull
    public final PelbeNiaToolbar toolbar;

    /**
     * Subtitle text
     */
    @NonNull
    public final TextView tvSubtitle;

    /**
     * Private constructor - accepts non-null view references.
     */
    private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etEmail,
            @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull TextInputLayout tilEmail,
            @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvSubtitle) {
        // Keeps the references exactly as bind passed them, and their order must match that call.
        // The ConstraintLayout root is the one getRoot returns.
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etEmail = etEmail;
        this.loadingView = loadingView;
        this.tilEmail = tilEmail;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of FragmentForgotPasswordBinding.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of FragmentForgotPasswordBinding, optionally attaching it to parent.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, with parent only shaping its layout
        // parameters. The explicit addView that follows does the attaching.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        // attachToParent true needs a non-null parent, because addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a FragmentForgotPasswordBinding to an already-inflated View.
     *
     * Throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        // Records the ID of each lookup as it happens, so a failed lookup leaves the exit code
        // with the view to report.
        int id;
        // Each null result breaks out of this block and skips the constructor. For example, if
        // btn_continue resolves but et_email does not, id holds R.id.et_email when control leaves
        // the block.
        missingId: {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.et_email;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The included overlay is found as a plain View and then wrapped, since the stored
            // field is a binding.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

            id = R.id.til_email;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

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

            // Reached only when all six lookups succeeded. The cast requires the layout root to be
            // a ConstraintLayout.
            return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnContinue, etEmail,
                    binding_loadingView, tilEmail, toolbar, tvSubtitle);
        }
        // Reached only through a break, with getResourceName turning the remembered ID into its
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
