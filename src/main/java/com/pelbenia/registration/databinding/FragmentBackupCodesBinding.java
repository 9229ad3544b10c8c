/*
 * Binds the fragment_backup_codes layout, whose CoordinatorLayout root holds three buttons, a
 * ScrollView, a circular progress indicator, a PelbeNiaToolbar and two text views. inflate creates
 * the view tree and passes it to bind, which resolves the eight children in a fixed order and
 * builds the binding only after all of them are found. Callers then reach each child through the
 * public final fields and the root through getRoot, and none of them can be null on a returned
 * instance.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

public final class FragmentBackupCodesBinding implements ViewBinding {

    /**
     * Returned by getRoot as a CoordinatorLayout, which narrows the View type that ViewBinding
     * declares for the root.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final MaterialButton btnDownload;

    @NonNull
    public final MaterialButton btnGetNewCodes;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvCodes;

    @NonNull
    public final TextView tvDescription;

    /**
     * Only bind calls this, after all eight lookups succeed, which is what keeps the NonNull
     * annotations on the fields true.
     */
    private FragmentBackupCodesBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnGetNewCodes, @NonNull ScrollView content, @NonNull CircularProgressIndicator loadingIndicator, @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvCodes, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnDownload = btnDownload;
        this.btnGetNewCodes = btnGetNewCodes;
        this.content = content;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
        this.tvCodes = tvCodes;
        this.tvDescription = tvDescription;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackupCodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container and no attachment; the root then gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackupCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches; a given parent only
        // shapes layout parameters. Attaching happens in the next step, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_backup_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackupCodesBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        // Breaking out of this labelled block early skips the constructor call and falls through
        // to the error; completing all lookups returns from inside the block.
        missingId: {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_download;
            MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_get_new_codes;
            MaterialButton btnGetNewCodes = ViewBindings.findChildViewById(rootView, id);
            if (btnGetNewCodes == null) {
                break missingId;
            }

            id = R.id.content;
            ScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The lookup is generic. A view with this id that is not a PelbeNiaToolbar fails
            // with a ClassCastException on assignment, not with a missing-view error. The same
            // applies to the ScrollView and the progress indicator above.
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_codes;
            TextView tvCodes = ViewBindings.findChildViewById(rootView, id);
            if (tvCodes == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails here with a ClassCastException rather
            // than with the missing-view error below.
            return new FragmentBackupCodesBinding((CoordinatorLayout) rootView, btnContinue, btnDownload, btnGetNewCodes, content, loadingIndicator, toolbar, tvCodes, tvDescription);
        }
        // Turns the numeric id into its resource name so the message identifies the view, for
        // example one ending in tv_codes when that text view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
