/*
 * Binds the account creation layout. inflate produces fragment_create_account and passes its root
 * to bind; bind resolves nineteen required children in a fixed order and builds the binding
 * through the private constructor. The binding exposes the email and password fields together with
 * their TextInputLayout containers, the separate error and requirement text views, the terms and
 * promotions check boxes, the next button, the sign-in links, the toolbar and a nested binding for
 * the loading overlay. Control always ends in one of two ways: a fully populated binding over a
 * CoordinatorLayout root, or a NullPointerException that names the first view not found.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

/**
 * ViewBinding class for fragment_create_account.xml
 *
 * Holds direct references to all views with IDs in the layout, eliminating the need for
 * findViewById() calls.
 */
public final class FragmentCreateAccountBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Button for navigation to the next screen.
     */
    @NonNull
    public final MaterialButton btnNext;

    /**
     * Check box for promotions
     */
    @NonNull
    public final CheckBox cbPromotions;

    /**
     * Check box to agree with terms and conditions
     */
    @NonNull
    public final CheckBox cbTerms;

    /**
     * Field for typing or editing email address
     */
    @NonNull
    public final TextInputEditText etEmail;

    /**
     * Field for typing or editing password
     */
    @NonNull
    public final TextInputEditText etPassword;

    /**
     * Field to re-enter or confirm password
     */
    @NonNull
    public final TextInputEditText etPasswordConfirm;

    /**
     * Container for the already-have-an-account section
     */
    @NonNull
    public final LinearLayout llAlreadyHaveAccount;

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
     * Container for password field
     */
    @NonNull
    public final TextInputLayout tilPassword;

    /**
     * Container for password confirm field
     */
    @NonNull
    public final TextInputLayout tilPasswordConfirm;

    /**
     * App Toolbar
     */
    @NonNull
    public final PelbeNiaToolbar toolbar;

    /**
     * Already-have-an-account label
     */
    @NonNull
    public final TextView tvAlreadyHaveAccount;

    /**
     * Text to show an email error
     */
    @NonNull
    public final TextView tvEmailError;

    /**
     * First password confirmation error text
     */
    @NonNull
    public final TextView tvPasswordConfirmError1;

    /**
     * Second password confirmation error text
     */
    @NonNull
    public final TextView tvPasswordConfirmError2;

    /**
     * Info text with password requirements
     */
    @NonNull
    public final TextView tvPasswordReq;

    /**
     * Sign-in label
     */
    @NonNull
    public final TextView tvSignIn;

    /**
     * Terms and conditions text
     */
    @NonNull
    public final TextView tvTermsAndCond;

    /**
     * Private constructor - accepts non-null view references.
     */
    private FragmentCreateAccountBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnNext, @NonNull CheckBox cbPromotions, @NonNull CheckBox cbTerms,
            @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
            @NonNull TextInputEditText etPasswordConfirm, @NonNull LinearLayout llAlreadyHaveAccount,
            @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull TextInputLayout tilEmail,
            @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPasswordConfirm,
            @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvAlreadyHaveAccount,
            @NonNull TextView tvEmailError, @NonNull TextView tvPasswordConfirmError1,
            @NonNull TextView tvPasswordConfirmError2, @NonNull TextView tvPasswordReq,
            @NonNull TextView tvSignIn, @NonNull TextView tvTermsAndCond) {
        // Assigns each reference unchanged. The argument order in bind must line up with this
        // parameter list, because many neighbours share a type (eight TextViews, three
        // TextInputEditTexts, three TextInputLayouts, two CheckBoxes), so a swap would compile but
        // mix the views up.
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cbPromotions = cbPromotions;
        this.cbTerms = cbTerms;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.llAlreadyHaveAccount = llAlreadyHaveAccount;
        this.loadingView = loadingView;
        this.tilEmail = tilEmail;
        this.tilPassword = tilPassword;
        this.tilPasswordConfirm = tilPasswordConfirm;
        this.toolbar = toolbar;
        this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
        this.tvEmailError = tvEmailError;
        this.tvPasswordConfirmError1 = tvPasswordConfirmError1;
        this.tvPasswordConfirmError2 = tvPasswordConfirmError2;
        this.tvPasswordReq = tvPasswordReq;
        this.tvSignIn = tvSignIn;
        this.tvTermsAndCond = tvTermsAndCond;
    }

    /**
     * Returns the CoordinatorLayout that bind cast the root to; callers can use it as the
     * fragment's content view.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of FragmentCreateAccountBinding.
     */
    @NonNull
    public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is created detached and without
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of FragmentCreateAccountBinding, optionally attaching it to parent.
     */
    @NonNull
    public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, with parent used only to derive layout
        // parameters. Attaching is handled by the explicit addView below, so there is one code
        // path into bind.
        View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root, not on parent, so lookups stay within this layout even
        // when it has been attached.
        return bind(root);
    }

    /**
     * Bind a FragmentCreateAccountBinding to an already-inflated View.
     *
     * Throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so the exit after the labeled block knows which
        // view was absent.
        int id;
        // The checks run in the declared order and stop at the first failure. If btn_next,
        // cb_promotions and cb_terms resolve but et_email does not, id is R.id.et_email at the
        // break, and the later fields are not searched.
        missingId: {
            id = R.id.btn_next;
            // findChildViewById looks through the views under rootView and yields null when the ID
            // is absent. The assigned type comes from the variable, so a matching ID on an
            // unrelated view class causes a ClassCastException, not a missing-view error.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cb_promotions;
            CheckBox cbPromotions = ViewBindings.findChildViewById(rootView, id);
            if (cbPromotions == null) {
                break missingId;
            }

            id = R.id.cb_terms;
            CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbTerms == null) {
                break missingId;
            }

            // The edit field and its TextInputLayout container (til_email below) are looked up
            // independently, so both must carry IDs in the layout.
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

            id = R.id.et_password_confirm;
            TextInputEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.ll_already_have_account;
            LinearLayout llAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAlreadyHaveAccount == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The included overlay is resolved as a plain View first, because its stored field
            // type is a binding.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Hands the included root to ViewPelbeniaLoadingBinding.bind, and the binding it
            // returns is what the field keeps. It runs before the til_* lookups, so any failure
            // inside it surfaces before later views are checked.
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

            id = R.id.til_email;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.til_password;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.til_password_confirm;
            TextInputLayout tilPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tilPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_already_have_account;
            TextView tvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyHaveAccount == null) {
                break missingId;
            }

            id = R.id.tv_email_error;
            TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailError == null) {
                break missingId;
            }

            // The two password confirmation error texts are distinct views with their own IDs, and
            // both are required.
            id = R.id.tv_password_confirm_error_1;
            TextView tvPasswordConfirmError1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordConfirmError1 == null) {
                break missingId;
            }

            id = R.id.tv_password_confirm_error_2;
            TextView tvPasswordConfirmError2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordConfirmError2 == null) {
                break missingId;
            }

            id = R.id.tv_password_req;
            TextView tvPasswordReq = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordReq == null) {
                break missingId;
            }

            id = R.id.tv_sign_in;
            TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.tv_terms_and_cond;
            TextView tvTermsAndCond = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndCond == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The cast requires the layout's
            // root element to be a CoordinatorLayout, or a ClassCastException is thrown.
            return new FragmentCreateAccountBinding((CoordinatorLayout) rootView, btnNext, cbPromotions, cbTerms,
                    etEmail, etPassword, etPasswordConfirm, llAlreadyHaveAccount, binding_loadingView, tilEmail,
                    tilPassword, tilPasswordConfirm, toolbar, tvAlreadyHaveAccount, tvEmailError,
                    tvPasswordConfirmError1, tvPasswordConfirmError2, tvPasswordReq, tvSignIn, tvTermsAndCond);
        }
        // Only a break reaches this point. getResourceName converts the remembered ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException. Because of it, no caller of bind or
        // inflate ever sees a binding with null view fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
