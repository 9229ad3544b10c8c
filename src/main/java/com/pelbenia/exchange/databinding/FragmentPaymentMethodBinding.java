/*
 * Binds the payment method layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * creates the layout and bind resolves each required ID in a fixed order. bind also wraps the
 * included loading layout in its own binding and hands everything to a private constructor. Beyond
 * holding these references the class has no state or behavior. A missing ID makes bind throw with
 * that ID's resource name.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;

@SuppressWarnings("unused")
public final class FragmentPaymentMethodBinding implements ViewBinding {

    /**
     * The private root is returned by getRoot. bind casts the passed view to CoordinatorLayout, so
     * the layout root must be that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final MaterialCardView cvAddCard;

    /**
     * Holds a binding for the included loading layout, not a View.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding fullScreenLoadingView;

    @NonNull
    public final ImageView icCreditCard;

    @NonNull
    public final AppCompatImageView ivChevron;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    /**
     * Bound as a bare RecyclerView; nothing in this class attaches an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvListCards;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvPersistentError;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Private, so bind is the only caller, and it confirms each argument is non-null first.
     */
    private FragmentPaymentMethodBinding(
            @NonNull
            CoordinatorLayout rootView, @NonNull
            NestedScrollView content,
                    @NonNull
                    MaterialCardView cvAddCard, @NonNull
                    ViewPelbeniaLoadingBinding fullScreenLoadingView,
                    @NonNull
                    ImageView icCreditCard, @NonNull
                    AppCompatImageView ivChevron,
                    @NonNull
                    CircularProgressIndicator loadingIndicator, @NonNull
                    RecyclerView rvListCards,
                    @NonNull
                    PelbeNiaToolbar toolbar, @NonNull
                    TextView tvPersistentError,
                    @NonNull
                    TextView tvSubtitle) {
        this.rootView = rootView;
        this.content = content;
        this.cvAddCard = cvAddCard;
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.icCreditCard = icCreditCard;
        this.ivChevron = ivChevron;
        this.loadingIndicator = loadingIndicator;
        this.rvListCards = rvListCards;
        this.toolbar = toolbar;
        this.tvPersistentError = tvPersistentError;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes get no layout params, as with any null-root
     * inflation.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Passing parent still
        // yields matching layout params.
        View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPaymentMethodBinding.bind(root);
    }

    /**
     * rootView must be this layout's CoordinatorLayout root. A wrong root type fails with
     * ClassCastException only at the final cast, after every lookup succeeds.
     */
    @NonNull
    public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // content is a NestedScrollView here, while the order preview binding reads the same
            // R.id.content as a LinearLayout.
            id = R.id.content;
            androidx.core.widget.NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cv_add_card;
            com.google.android.material.card.MaterialCardView cvAddCard = ViewBindings.findChildViewById(rootView, id);
            if (cvAddCard == null) {
                break missingId;
            }

            id = R.id.full_screen_loading_view;
            View fullScreenLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenLoadingView == null) {
                break missingId;
            }
            // Any exception from the included binding's bind propagates unchanged.
            ViewPelbeniaLoadingBinding binding_fullScreenLoadingView = ViewPelbeniaLoadingBinding.bind(fullScreenLoadingView);

            id = R.id.ic_credit_card;
            ImageView icCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (icCreditCard == null) {
                break missingId;
            }

            id = R.id.iv_chevron;
            AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivChevron == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.rv_list_cards;
            RecyclerView rvListCards = ViewBindings.findChildViewById(rootView, id);
            if (rvListCards == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.pelbenia.common.ui.customview.PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_persistent_error;
            TextView tvPersistentError = ViewBindings.findChildViewById(rootView, id);
            if (tvPersistentError == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The two trailing TextViews have the same
            // type, so swapping them would compile but bind each field to the other's view.
            return new FragmentPaymentMethodBinding((CoordinatorLayout) rootView, content,
                    cvAddCard, binding_fullScreenLoadingView, icCreditCard, ivChevron,
                    loadingIndicator, rvListCards, toolbar, tvPersistentError, tvSubtitle);
        }
        // For example, with loading_indicator absent, id still holds R.id.loading_indicator, and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
