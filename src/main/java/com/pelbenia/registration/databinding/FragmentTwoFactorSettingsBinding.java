/*
 * Gives typed references to the views of the fragment_two_factor_settings layout, so callers need
 * no repeated findViewById calls. A caller gets an instance from inflate, which builds the view
 * tree and hands its root to bind, or calls bind on a tree it already inflated. bind looks up each
 * required id under the root in a fixed order. It either passes all the views to the private
 * constructor or throws on the first one it cannot find, so a built instance never holds a null
 * view. The root is cast to CoordinatorLayout, and getRoot returns that same object for the
 * fragment to show.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

public final class FragmentTwoFactorSettingsBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the object bind received, cast to
     * CoordinatorLayout, and is not found by an id lookup.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final AppCompatImageView ivChangingPassword;

    @NonNull
    public final AppCompatImageView ivEvery90Days;

    @NonNull
    public final AppCompatImageView ivSignIn;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    @NonNull
    public final View separator5;

    @NonNull
    public final View separator6;

    @NonNull
    public final View separator7;

    @NonNull
    public final View separator8;

    @NonNull
    public final SwitchMaterial switchAchSell;

    @NonNull
    public final SwitchMaterial switchBuyTransactions;

    @NonNull
    public final SwitchMaterial switchSendingFunds;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvChangingPasswordChecked;

    @NonNull
    public final TextView tvChangingPasswordCheckedSubtitle;

    @NonNull
    public final TextView tvEvery90Days;

    @NonNull
    public final TextView tvEvery90DaysSubtitle;

    @NonNull
    public final TextView tvSignInChecked;

    @NonNull
    public final TextView tvSignInCheckedSubtitle;

    @NonNull
    public final TextView tvSubtitle;

    private FragmentTwoFactorSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull ScrollView content,
            @NonNull AppCompatImageView ivChangingPassword, @NonNull AppCompatImageView ivEvery90Days,
            @NonNull AppCompatImageView ivSignIn, @NonNull View separator3, @NonNull View separator4,
            @NonNull View separator5, @NonNull View separator6, @NonNull View separator7,
            @NonNull View separator8, @NonNull SwitchMaterial switchAchSell,
            @NonNull SwitchMaterial switchBuyTransactions, @NonNull SwitchMaterial switchSendingFunds,
            @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvChangingPasswordChecked,
            @NonNull TextView tvChangingPasswordCheckedSubtitle, @NonNull TextView tvEvery90Days,
            @NonNull TextView tvEvery90DaysSubtitle, @NonNull TextView tvSignInChecked,
            @NonNull TextView tvSignInCheckedSubtitle, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.content = content;
        this.ivChangingPassword = ivChangingPassword;
        this.ivEvery90Days = ivEvery90Days;
        this.ivSignIn = ivSignIn;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.separator6 = separator6;
        this.separator7 = separator7;
        this.separator8 = separator8;
        this.switchAchSell = switchAchSell;
        this.switchBuyTransactions = switchBuyTransactions;
        this.switchSendingFunds = switchSendingFunds;
        this.toolbar = toolbar;
        this.tvChangingPasswordChecked = tvChangingPasswordChecked;
        this.tvChangingPasswordCheckedSubtitle = tvChangingPasswordCheckedSubtitle;
        this.tvEvery90Days = tvEvery90Days;
        this.tvEvery90DaysSubtitle = tvEvery90DaysSubtitle;
        this.tvSignInChecked = tvSignInChecked;
        this.tvSignInCheckedSubtitle = tvSignInCheckedSubtitle;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast; every call
     * returns the same stored object.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the inflater has no parent to build layout
     * params for the root; use the three-argument form when the container is known.
     */
    @NonNull
    public static FragmentTwoFactorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwoFactorSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so inflate returns the layout's
        // own root rather than parent; parent only supplies layout params, and adding is done by
        // the next lines.
        View root = inflater.inflate(R.layout.fragment_two_factor_settings, parent, false);
        // A caller passing attachToParent true must also pass a non-null parent, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout missing a required id still throws, and by
        // then the view is already inside parent.
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, for instance one a fragment inflated itself;
     * rootView must be the layout's top CoordinatorLayout or the cast before the constructor call
     * throws ClassCastException.
     */
    @NonNull
    public static FragmentTwoFactorSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block turns each failed lookup into a jump past the return. id is set before
        // each lookup, so after a break it still holds the id that failed. Example: if content and
        // iv_changing_password are found but iv_every_90_days is not, the break leaves id at
        // R.id.iv_every_90_days and the message names that view and none of the later ones.
        missingId: {
            id = R.id.content;
            // findChildViewById returns null when no view under rootView carries the id; the
            // declared local type decides the cast, so a view of another class with this id throws
            // ClassCastException here instead of breaking.
            ScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_changing_password;
            AppCompatImageView ivChangingPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivChangingPassword == null) {
                break missingId;
            }

            id = R.id.iv_every_90_days;
            AppCompatImageView ivEvery90Days = ViewBindings.findChildViewById(rootView, id);
            if (ivEvery90Days == null) {
                break missingId;
            }

            id = R.id.iv_sign_in;
            AppCompatImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
            if (ivSignIn == null) {
                break missingId;
            }

            // The order of lookups only decides which id is reported when several are missing; it
            // does not change the binding that is built when all are present.
            id = R.id.separator3;
            View separator3 = ViewBindings.findChildViewById(rootView, id);
            if (separator3 == null) {
                break missingId;
            }

            id = R.id.separator4;
            View separator4 = ViewBindings.findChildViewById(rootView, id);
            if (separator4 == null) {
                break missingId;
            }

            id = R.id.separator5;
            View separator5 = ViewBindings.findChildViewById(rootView, id);
            if (separator5 == null) {
                break missingId;
            }

            id = R.id.separator6;
            View separator6 = ViewBindings.findChildViewById(rootView, id);
            if (separator6 == null) {
                break missingId;
            }

            id = R.id.separator7;
            View separator7 = ViewBindings.findChildViewById(rootView, id);
            if (separator7 == null) {
                break missingId;
            }

            id = R.id.separator8;
            View separator8 = ViewBindings.findChildViewById(rootView, id);
            if (separator8 == null) {
                break missingId;
            }

            id = R.id.switch_ach_sell;
            SwitchMaterial switchAchSell = ViewBindings.findChildViewById(rootView, id);
            if (switchAchSell == null) {
                break missingId;
            }

            id = R.id.switch_buy_transactions;
            SwitchMaterial switchBuyTransactions = ViewBindings.findChildViewById(rootView, id);
            if (switchBuyTransactions == null) {
                break missingId;
            }

            id = R.id.switch_sending_funds;
            SwitchMaterial switchSendingFunds = ViewBindings.findChildViewById(rootView, id);
            if (switchSendingFunds == null) {
                break missingId;
            }

            // The id toolbar is shared with other layouts, so a message naming it does not by
            // itself say which layout lacked it.
            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_changing_password_checked;
            TextView tvChangingPasswordChecked = ViewBindings.findChildViewById(rootView, id);
            if (tvChangingPasswordChecked == null) {
                break missingId;
            }

            id = R.id.tv_changing_password_checked_subtitle;
            TextView tvChangingPasswordCheckedSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangingPasswordCheckedSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_every_90_days;
            TextView tvEvery90Days = ViewBindings.findChildViewById(rootView, id);
            if (tvEvery90Days == null) {
                break missingId;
            }

            id = R.id.tv_every_90_days_subtitle;
            TextView tvEvery90DaysSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEvery90DaysSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_checked;
            TextView tvSignInChecked = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInChecked == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_checked_subtitle;
            TextView tvSignInCheckedSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInCheckedSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast of rootView is the last
            // check and runs after the children were found.
            return new FragmentTwoFactorSettingsBinding((CoordinatorLayout) rootView, content,
                    ivChangingPassword, ivEvery90Days, ivSignIn, separator3, separator4, separator5,
                    separator6, separator7, separator8, switchAchSell, switchBuyTransactions,
                    switchSendingFunds, toolbar, tvChangingPasswordChecked,
                    tvChangingPasswordCheckedSubtitle, tvEvery90Days, tvEvery90DaysSubtitle,
                    tvSignInChecked, tvSignInCheckedSubtitle, tvSubtitle);
        }
        // Only reachable through a break; getResourceName turns the numeric id into its resource
        // name so the message is readable, and this local String only shares its name with the
        // label.
        String missingId = rootView.getResources().getResourceName(id);
        // No instance is returned on this path, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
