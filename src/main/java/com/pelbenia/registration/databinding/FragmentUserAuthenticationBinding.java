/*
 * Binds the fragment_user_authentication layout, whose ConstraintLayout root holds a BRKeyboard, a
 * PinLayout, a PelbeNiaToolbar and two TextViews. inflate builds the tree and delegates to bind.
 * bind finds these five views by id and either builds the binding or throws NullPointerException
 * naming the first id not found. No listener connects the keyboard and the pin layout here; the
 * class only holds the references.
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

import com.zalmefen.legacy.presenter.customviews.BRKeyboard;
import com.zalmefen.legacy.presenter.customviews.PinLayout;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

public final class FragmentUserAuthenticationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BRKeyboard keyboard;

    @NonNull
    public final PinLayout pinLayout;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes the root already cast, which is why getRoot can
     * return ConstraintLayout with no cast of its own.
     */
    private FragmentUserAuthenticationBinding(@NonNull ConstraintLayout rootView,
            @NonNull BRKeyboard keyboard, @NonNull PinLayout pinLayout,
            @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.keyboard = keyboard;
        this.pinLayout = pinLayout;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs;
        // attaching, when asked for, is done by addView below, so the value handed to bind is the
        // same in both cases.
        View root = inflater.inflate(R.layout.fragment_user_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserAuthenticationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run keyboard, pinLayout, toolbar, tv_subtitle, tv_title, and id is updated
        // before each. If pinLayout is absent, the break leaves id at R.id.pinLayout, and the
        // keyboard found just before is dropped.
        missingId: {
            id = R.id.keyboard;
            BRKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            id = R.id.pinLayout;
            PinLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast holds only if the layout's top view is one; otherwise
            // ClassCastException is thrown here.
            return new FragmentUserAuthenticationBinding((ConstraintLayout) rootView, keyboard,
                    pinLayout, toolbar, tvSubtitle, tvTitle);
        }
        // The Resources come from rootView and resolve the failed id to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
