/*
 * Binds the sign-in layout's views to typed, final fields so the screen can reach them without
 * repeated lookups. Both inflate overloads build R.layout.fragment_sign_in and pass the root to
 * bind. bind looks up each required child by id in a fixed order. The included loading view is
 * wrapped in its own ViewPelbeniaLoadingBinding rather than kept as a plain View. bind is the only
 * path to the private constructor, so a built instance has every field filled.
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
 * ViewBinding class for fragment_sign_in.xml, the sign-in screen: one field per view with an id that
 * the fragment uses.
 */
public final class FragmentSignInBinding implements ViewBinding {
    /**
     * The root is private and is reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etPassword;

    /**
     * This holds a nested binding, so the loading layout's children are reached through it rather
     * than looked up again.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding loadingView;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvCreateAccount;

    @NonNull
    public final TextView tvForgotPassword;

    /**
     * The constructor is private because only bind can vouch that each argument was found in the
     * view tree.
     */
    private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword, @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull TextInputLayout tilPassword, @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvCreateAccount, @NonNull TextView tvForgotPassword) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.loadingView = loadingView;
        this.tilPassword = tilPassword;
        this.toolbar = toolbar;
        this.tvCreateAccount = tvCreateAccount;
        this.tvForgotPassword = tvForgotPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false means the root is given no parent layout params
        // from the XML until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the returned view is the
        // layout root itself and never the parent.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id in field order that the view lacks.
     */
    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this labeled block and skips the return, landing on the error path with
        // id still holding the lookup that failed.
        missingId: {
            id = R.id.btn_continue;
            // findChildViewById searches the descendants of rootView. If btn_continue is found but
            // et_email is absent, the next block breaks with id set to R.id.et_email, and the
            // message names et_email.
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.et_email;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_password;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Binding the included view checks that layout's own required children, so a fault
            // inside it throws from that binding instead.
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

            id = R.id.til_password;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_create_account;
            TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateAccount == null) {
                break missingId;
            }

            id = R.id.tv_forgot_password;
            TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            // The cast holds only when the layout root is a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new FragmentSignInBinding((ConstraintLayout) rootView, btnContinue, etEmail, etPassword, binding_loadingView, tilPassword, toolbar, tvCreateAccount, tvForgotPassword);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
