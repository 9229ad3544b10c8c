/*
 * Binds the fragment_verify_authenticator layout, whose FrameLayout root holds a toolbar, an
 * EnterVerificationCodeView and an included loading view. bind finds each child by id. It binds
 * the included one again through ViewPelbeniaLoadingBinding, so callers get that layout's typed
 * views as loadingView instead of a bare View. A missing id at this level throws
 * NullPointerException, so a returned instance has all three fields set.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;
import com.pelbenia.registration.ui.views.EnterVerificationCodeView;

public final class FragmentVerifyAuthenticatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds a nested binding rather than a View; the included layout's top view is reached through
     * loadingView.getRoot().
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding loadingView;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final EnterVerificationCodeView viewEnterCode;

    private FragmentVerifyAuthenticatorBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull PelbeNiaToolbar toolbar,
            @NonNull EnterVerificationCodeView viewEnterCode) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.viewEnterCode = viewEnterCode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_authenticator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyAuthenticatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.loading_view;
            // The include is first found as a plain View, because only its id is known at this
            // level; its inner views are resolved on the next step.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The nested bind runs before the toolbar and view_enter_code lookups, so its own
            // checks on the included layout come first.
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_enter_code;
            EnterVerificationCodeView viewEnterCode = ViewBindings.findChildViewById(rootView, id);
            if (viewEnterCode == null) {
                break missingId;
            }

            // Passes binding_loadingView, not the raw loadingView, which is why the constructor
            // takes a ViewPelbeniaLoadingBinding.
            return new FragmentVerifyAuthenticatorBinding((FrameLayout) rootView, binding_loadingView,
                    toolbar, viewEnterCode);
        }
        // Reached only through break, so it reports ids of this layout; a nested bind cannot break
        // this label, so it never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
