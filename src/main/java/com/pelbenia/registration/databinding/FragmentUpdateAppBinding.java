/*
 * Binds the fragment_update_app layout. inflate builds the tree and passes its root to bind, which
 * finds eight required views by id under that root and hands them, with the CoordinatorLayout
 * root, to the private constructor. A failed lookup stops the process with a NullPointerException
 * naming the missing id, so each field of a returned instance is set. The MaterialButton,
 * LottieAnimationView and ConstraintLayout are stored only as references for the caller to drive.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

public final class FragmentUpdateAppBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnUpdateApp;

    @NonNull
    public final LottieAnimationView ivAnimationView;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvInstruction1;

    @NonNull
    public final TextView tvInstruction2;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout verifyAccountLayout;

    /**
     * Called only from bind with views already checked for null; it just stores them, so no
     * listener, text or animation is set up here.
     */
    private FragmentUpdateAppBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnUpdateApp, @NonNull LottieAnimationView ivAnimationView,
            @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvInstruction1,
            @NonNull TextView tvInstruction2, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle, @NonNull ConstraintLayout verifyAccountLayout) {
        this.rootView = rootView;
        this.btnUpdateApp = btnUpdateApp;
        this.ivAnimationView = ivAnimationView;
        this.toolbar = toolbar;
        this.tvInstruction1 = tvInstruction1;
        this.tvInstruction2 = tvInstruction2;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.verifyAccountLayout = verifyAccountLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false; the
        // returned root is detached and has no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while the actual adding is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
        // Asking to attach with a null parent fails at addView with NullPointerException, so a
        // caller that attaches must supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records the id first and then breaks on null. After a break, id names the
        // first missing view in the order btn_update_app, iv_animation_view, toolbar, the four
        // text views, verify_account_layout; if two are missing, only the earlier one is reported.
        missingId: {
            id = R.id.btn_update_app;
            MaterialButton btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateApp == null) {
                break missingId;
            }

            id = R.id.iv_animation_view;
            // The animation view is only found and stored here; loading or playing anything in it
            // is up to the caller.
            LottieAnimationView ivAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimationView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_instruction_1;
            TextView tvInstruction1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInstruction1 == null) {
                break missingId;
            }

            id = R.id.tv_instruction_2;
            TextView tvInstruction2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInstruction2 == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verify_account_layout;
            ConstraintLayout verifyAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyAccountLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a layout whose top view is not a CoordinatorLayout
            // fails with ClassCastException only after all eight children were found.
            return new FragmentUpdateAppBinding((CoordinatorLayout) rootView, btnUpdateApp,
                    ivAnimationView, toolbar, tvInstruction1, tvInstruction2, tvSubtitle, tvTitle,
                    verifyAccountLayout);
        }
        // Reached only via break; the resource name makes the message point at the id as written
        // in the layout rather than at a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
