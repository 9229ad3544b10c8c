/*
 * Ties the fragment_sell_ssn_input layout to seven typed, final view references under a
 * CoordinatorLayout root. inflate builds the tree and passes its root to bind, which looks up each
 * required child in a fixed order and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first missing ID. Callers take the view tree from
 * getRoot and work with the fields directly.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;

public final class FragmentSellSsnInputBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view to CoordinatorLayout, so a root of another
     * class fails with ClassCastException before the binding is built.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialCardView cvForm;

    @NonNull
    public final TextInputEditText etSsn;

    @NonNull
    public final CircularProgressIndicator loadingView;

    @NonNull
    public final TextInputLayout tilSsn;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvDisclaimer;

    /**
     * Reachable only from bind, which calls it after all seven lookups have returned non-null
     * views.
     */
    private FragmentSellSsnInputBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnConfirm, @NonNull MaterialCardView cvForm,
            @NonNull TextInputEditText etSsn, @NonNull CircularProgressIndicator loadingView,
            @NonNull TextInputLayout tilSsn, @NonNull PelbeNiaToolbar toolbar,
            @NonNull TextView tvDisclaimer) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cvForm = cvForm;
        this.etSsn = etSsn;
        this.loadingView = loadingView;
        this.tilSsn = tilSsn;
        this.toolbar = toolbar;
        this.tvDisclaimer = tvDisclaimer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSellSsnInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellSsnInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflate call so the returned view is the layout root itself;
        // when attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sell_ssn_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSellSsnInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id first, so a break leaves it naming the failed ID; with seven
        // lookups in this order, a layout lacking both et_ssn and tv_disclaimer reports only
        // et_ssn, the third one tried.
        missingId: {
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cv_form;
            MaterialCardView cvForm = ViewBindings.findChildViewById(rootView, id);
            if (cvForm == null) {
                break missingId;
            }

            id = R.id.et_ssn;
            TextInputEditText etSsn = ViewBindings.findChildViewById(rootView, id);
            if (etSsn == null) {
                break missingId;
            }

            id = R.id.loading_view;
            CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.til_ssn;
            TextInputLayout tilSsn = ViewBindings.findChildViewById(rootView, id);
            if (tilSsn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            return new FragmentSellSsnInputBinding((CoordinatorLayout) rootView, btnConfirm, cvForm,
                    etSsn, loadingView, tilSsn, toolbar, tvDisclaimer);
        }
        // Only reached by a break out of the labeled block; converts the numeric ID to its
        // resource name so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
