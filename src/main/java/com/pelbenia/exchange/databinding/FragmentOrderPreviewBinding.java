/*
 * Connects the views of the order preview layout to typed fields, so a fragment can reach each one
 * without doing its own lookups. Either inflate overload creates the layout and hands the new root
 * to bind. bind looks up every required child by ID in a fixed order, wraps the included loading
 * layout in its own binding, and passes everything to the private constructor. After that the
 * object only holds the references, and getRoot returns the top FrameLayout. If the layout lacks
 * any expected ID, bind throws instead of returning a partly filled binding.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.AchPaymentView;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.CreditCardView;
import com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView;

/**
 * Silences "unused" warnings for public members that no caller happens to read.
 */
@SuppressWarnings("unused")
public final class FragmentOrderPreviewBinding implements ViewBinding {

    /**
     * This is the top of the inflated hierarchy, kept private and exposed only through getRoot.
     * bind fills it by casting the passed view to FrameLayout, so the layout's root must be a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialCheckBox cbTerms;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final MaterialCardView cvPaymentMethod;

    @NonNull
    public final TextInputEditText etCvv;

    /**
     * Holds the binding of the included loading layout, not a View. Callers reach that layout's
     * children through it, and its root through its own getRoot.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding fullScreenLoadingView;

    /**
     * A ConstraintLayout Group changes the visibility of every view it references when its own
     * visibility changes. This lets a set of fee views be shown or hidden as one unit.
     */
    @NonNull
    public final Group groupAchFee;

    /**
     * Uses the same Group mechanism as groupAchFee, for its own set of referenced views.
     */
    @NonNull
    public final Group groupCardFee;

    @NonNull
    public final CryptoCurrencyIconView ivCrypto;

    @NonNull
    public final ImageView ivInfoCredit;

    @NonNull
    public final ImageView ivInfoNetwork;

    @NonNull
    public final ImageView ivInfoSecurityCode;

    @NonNull
    public final MaterialButton segmentAchInstant;

    @NonNull
    public final MaterialButton segmentAchNormal;

    @NonNull
    public final LinearLayout segmentedControlContainer;

    /**
     * etCvv is the editable field, and tilCvv is its TextInputLayout container, where hint and
     * error text are set for Material text fields.
     */
    @NonNull
    public final TextInputLayout tilCvv;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvAchFeeTitle;

    @NonNull
    public final TextView tvAchFeeValue;

    @NonNull
    public final TextView tvAchInstantDisclaimer;

    @NonNull
    public final TextView tvAchInstantFeeTitle;

    @NonNull
    public final TextView tvAchInstantFeeValue;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvAmountValue;

    @NonNull
    public final TextView tvConfirmCvvTitle;

    @NonNull
    public final TextView tvCreditFeeTitle;

    @NonNull
    public final TextView tvCreditFeeValue;

    @NonNull
    public final TextView tvCryptoAmount;

    @NonNull
    public final TextView tvNetworkFeeTitle;

    @NonNull
    public final TextView tvNetworkFeeValue;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvRateTitle;

    @NonNull
    public final TextView tvRateValue;

    @NonNull
    public final TextView tvTermsConditions;

    @NonNull
    public final TextView tvTermsConditionsLink;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalTitle;

    @NonNull
    public final TextView tvYourOrder;

    /**
     * Custom views are bound by their concrete types, so their own methods are reachable without
     * casts.
     */
    @NonNull
    public final AchPaymentView viewAchPayment;

    @NonNull
    public final CreditCardView viewCreditCard;

    /**
     * Declared as a plain View, so only base View methods are reachable without a cast.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    private FragmentOrderPreviewBinding(
            @NonNull
            FrameLayout rootView, @NonNull
            MaterialButton btnConfirm,
                    @NonNull
                    MaterialCheckBox cbTerms, @NonNull
                    LinearLayout content, @NonNull
                    MaterialCardView cvPaymentMethod,
                    @NonNull
                    TextInputEditText etCvv, @NonNull
                    ViewPelbeniaLoadingBinding fullScreenLoadingView,
                    @NonNull
                    Group groupAchFee, @NonNull
                    Group groupCardFee, @NonNull
                    CryptoCurrencyIconView ivCrypto,
                    @NonNull
                    ImageView ivInfoCredit, @NonNull
                    ImageView ivInfoNetwork, @NonNull
                    ImageView ivInfoSecurityCode,
                    @NonNull
                    MaterialButton segmentAchInstant, @NonNull
                    MaterialButton segmentAchNormal,
                    @NonNull
                    LinearLayout segmentedControlContainer, @NonNull
                    TextInputLayout tilCvv,
                    @NonNull
                    PelbeNiaToolbar toolbar, @NonNull
                    TextView tvAchFeeTitle, @NonNull
                    TextView tvAchFeeValue,
                    @NonNull
                    TextView tvAchInstantDisclaimer, @NonNull
                    TextView tvAchInstantFeeTitle,
                    @NonNull
                    TextView tvAchInstantFeeValue, @NonNull
                    TextView tvAmountTitle,
                    @NonNull
                    TextView tvAmountValue, @NonNull
                    TextView tvConfirmCvvTitle, @NonNull
                    TextView tvCreditFeeTitle,
                    @NonNull
                    TextView tvCreditFeeValue, @NonNull
                    TextView tvCryptoAmount,
                    @NonNull
                    TextView tvNetworkFeeTitle, @NonNull
                    TextView tvNetworkFeeValue,
                    @NonNull
                    TextView tvPaymentMethod, @NonNull
                    TextView tvRateTitle,
                    @NonNull
                    TextView tvRateValue, @NonNull
                    TextView tvTermsConditions,
                    @NonNull
                    TextView tvTermsConditionsLink, @NonNull
                    TextView tvTotalAmount,
                    @NonNull
                    TextView tvTotalTitle, @NonNull
                    TextView tvYourOrder,
                    @NonNull
                    AchPaymentView viewAchPayment, @NonNull
                    CreditCardView viewCreditCard,
                    @NonNull
                    View viewLine1, @NonNull
                    View viewLine2) {
        // Each field is final and set exactly once here. The binding never queries the hierarchy
        // again, so views swapped into the tree later are not reflected.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbTerms = cbTerms;
        this.content = content;
        this.cvPaymentMethod = cvPaymentMethod;
        this.etCvv = etCvv;
        // Stores the wrapper binding built in bind, not the raw included view.
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.groupAchFee = groupAchFee;
        this.groupCardFee = groupCardFee;
        this.ivCrypto = ivCrypto;
        this.ivInfoCredit = ivInfoCredit;
        this.ivInfoNetwork = ivInfoNetwork;
        this.ivInfoSecurityCode = ivInfoSecurityCode;
        this.segmentAchInstant = segmentAchInstant;
        this.segmentAchNormal = segmentAchNormal;
        this.segmentedControlContainer = segmentedControlContainer;
        this.tilCvv = tilCvv;
        this.toolbar = toolbar;
        this.tvAchFeeTitle = tvAchFeeTitle;
        this.tvAchFeeValue = tvAchFeeValue;
        this.tvAchInstantDisclaimer = tvAchInstantDisclaimer;
        this.tvAchInstantFeeTitle = tvAchInstantFeeTitle;
        this.tvAchInstantFeeValue = tvAchInstantFeeValue;
        this.tvAmountTitle = tvAmountTitle;
        this.tvAmountValue = tvAmountValue;
        this.tvConfirmCvvTitle = tvConfirmCvvTitle;
        this.tvCreditFeeTitle = tvCreditFeeTitle;
        this.tvCreditFeeValue = tvCreditFeeValue;
        this.tvCryptoAmount = tvCryptoAmount;
        this.tvNetworkFeeTitle = tvNetworkFeeTitle;
        this.tvNetworkFeeValue = tvNetworkFeeValue;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvRateTitle = tvRateTitle;
        this.tvRateValue = tvRateValue;
        this.tvTermsConditions = tvTermsConditions;
        this.tvTermsConditionsLink = tvTermsConditionsLink;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalTitle = tvTotalTitle;
        this.tvYourOrder = tvYourOrder;
        this.viewAchPayment = viewAchPayment;
        this.viewCreditCard = viewCreditCard;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without
     * casting. It returns the same instance on every call.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This shortcut passes no parent and no attachment. With a null parent, LayoutInflater cannot
     * build layout params for the root, so the root's layout_* attributes are dropped. Use the
     * three-argument form when the container is known.
     */
    @NonNull
    public static FragmentOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * directly.
     */
    @NonNull
    public static FragmentOrderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
        // rather than parent. parent is still passed so the root receives layout params built for
        // that container.
        View root = inflater.inflate(R.layout.fragment_order_preview, parent, false);
        // Attaching is done by hand after inflation, so the returned view is root whether or not
        // it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so freshly inflated views go through the same checks as views
        // bound directly.
        return FragmentOrderPreviewBinding.bind(root);
    }

    /**
     * Accepts an already inflated hierarchy whose root must be this layout's FrameLayout. A root
     * of another type fails with ClassCastException at the final cast, and only after all lookups
     * have succeeded.
     */
    @NonNull
    public static FragmentOrderPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // id is assigned before each lookup, so at any break it still names the view that was not
        // found. Lookups after the first failure never run.
        missingId: {
            // Lookups run in this fixed order. If several views are missing, only the first one in
            // this order is reported.
            id = R.id.btn_confirm;
            // The fully qualified type is the same class as the imported MaterialButton.
            // findChildViewById is generic, so no explicit cast appears. If the layout gives this
            // ID to a different widget type, the assignment fails with ClassCastException rather
            // than the missing-view error.
            com.google.android.material.button.MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cb_terms;
            com.google.android.material.checkbox.MaterialCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbTerms == null) {
                break missingId;
            }

            id = R.id.content;
            // Here R.id.content must be a LinearLayout. The payment method binding uses the same
            // ID for a NestedScrollView, and each binding checks only its own layout.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cv_payment_method;
            com.google.android.material.card.MaterialCardView cvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (cvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.et_cvv;
            com.google.android.material.textfield.TextInputEditText etCvv = ViewBindings.findChildViewById(rootView, id);
            if (etCvv == null) {
                break missingId;
            }

            id = R.id.full_screen_loading_view;
            // Fetched as a plain View first, because the included layout is bound separately just
            // below.
            View fullScreenLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenLoadingView == null) {
                break missingId;
            }
            // Runs the included layout's own bind on the found view. Nothing here catches
            // exceptions, so any exception that bind throws passes straight out of this method.
            ViewPelbeniaLoadingBinding binding_fullScreenLoadingView = ViewPelbeniaLoadingBinding.bind(fullScreenLoadingView);

            id = R.id.group_ach_fee;
            // Group is a ConstraintLayout helper but still a View with an ID, so it is found the
            // same way as ordinary widgets.
            Group groupAchFee = ViewBindings.findChildViewById(rootView, id);
            if (groupAchFee == null) {
                break missingId;
            }

            id = R.id.group_card_fee;
            Group groupCardFee = ViewBindings.findChildViewById(rootView, id);
            if (groupCardFee == null) {
                break missingId;
            }

            id = R.id.iv_crypto;
            com.pelbenia.exchange.ui.customview.CryptoCurrencyIconView ivCrypto = ViewBindings.findChildViewById(rootView, id);
            if (ivCrypto == null) {
                break missingId;
            }

            id = R.id.iv_info_credit;
            ImageView ivInfoCredit = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoCredit == null) {
                break missingId;
            }

            id = R.id.iv_info_network;
            ImageView ivInfoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoNetwork == null) {
                break missingId;
            }

            id = R.id.iv_info_security_code;
            ImageView ivInfoSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoSecurityCode == null) {
                break missingId;
            }

            id = R.id.segment_ach_instant;
            com.google.android.material.button.MaterialButton segmentAchInstant = ViewBindings.findChildViewById(rootView, id);
            if (segmentAchInstant == null) {
                break missingId;
            }

            id = R.id.segment_ach_normal;
            com.google.android.material.button.MaterialButton segmentAchNormal = ViewBindings.findChildViewById(rootView, id);
            if (segmentAchNormal == null) {
                break missingId;
            }

            id = R.id.segmented_control_container;
            LinearLayout segmentedControlContainer = ViewBindings.findChildViewById(rootView, id);
            if (segmentedControlContainer == null) {
                break missingId;
            }

            id = R.id.til_cvv;
            com.google.android.material.textfield.TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
            if (tilCvv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.pelbenia.common.ui.customview.PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_ach_fee_title;
            TextView tvAchFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAchFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_ach_fee_value;
            TextView tvAchFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAchFeeValue == null) {
                break missingId;
            }

            id = R.id.tv_ach_instant_disclaimer;
            TextView tvAchInstantDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvAchInstantDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_ach_instant_fee_title;
            TextView tvAchInstantFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAchInstantFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_ach_instant_fee_value;
            TextView tvAchInstantFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAchInstantFeeValue == null) {
                break missingId;
            }

            id = R.id.tv_amount_title;
            TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_amount_value;
            TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountValue == null) {
                break missingId;
            }

            id = R.id.tv_confirm_cvv_title;
            TextView tvConfirmCvvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmCvvTitle == null) {
                break missingId;
            }

            id = R.id.tv_credit_fee_title;
            TextView tvCreditFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_credit_fee_value;
            TextView tvCreditFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditFeeValue == null) {
                break missingId;
            }

            id = R.id.tv_crypto_amount;
            TextView tvCryptoAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCryptoAmount == null) {
                break missingId;
            }

            id = R.id.tv_network_fee_title;
            TextView tvNetworkFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_network_fee_value;
            TextView tvNetworkFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkFeeValue == null) {
                break missingId;
            }

            id = R.id.tv_payment_method;
            TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tv_rate_title;
            TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRateTitle == null) {
                break missingId;
            }

            id = R.id.tv_rate_value;
            TextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRateValue == null) {
                break missingId;
            }

            id = R.id.tv_terms_conditions;
            TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsConditions == null) {
                break missingId;
            }

            id = R.id.tv_terms_conditions_link;
            TextView tvTermsConditionsLink = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsConditionsLink == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            id = R.id.tv_your_order;
            TextView tvYourOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvYourOrder == null) {
                break missingId;
            }

            id = R.id.view_ach_payment;
            com.pelbenia.common.ui.customview.AchPaymentView viewAchPayment = ViewBindings.findChildViewById(rootView, id);
            if (viewAchPayment == null) {
                break missingId;
            }

            id = R.id.view_credit_card;
            com.pelbenia.exchange.ui.customview.CreditCardView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (viewCreditCard == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Argument order must match the
            // constructor's parameter list exactly, because many parameters share the type
            // TextView. A swap would still compile but would bind the wrong views.
            return new FragmentOrderPreviewBinding((FrameLayout) rootView, btnConfirm, cbTerms,
                    content, cvPaymentMethod, etCvv, binding_fullScreenLoadingView, groupAchFee,
                    groupCardFee, ivCrypto, ivInfoCredit, ivInfoNetwork, ivInfoSecurityCode,
                    segmentAchInstant, segmentAchNormal, segmentedControlContainer, tilCvv, toolbar,
                    tvAchFeeTitle, tvAchFeeValue, tvAchInstantDisclaimer, tvAchInstantFeeTitle,
                    tvAchInstantFeeValue, tvAmountTitle, tvAmountValue, tvConfirmCvvTitle,
                    tvCreditFeeTitle, tvCreditFeeValue, tvCryptoAmount, tvNetworkFeeTitle,
                    tvNetworkFeeValue, tvPaymentMethod, tvRateTitle, tvRateValue, tvTermsConditions,
                    tvTermsConditionsLink, tvTotalAmount, tvTotalTitle, tvYourOrder, viewAchPayment,
                    viewCreditCard, viewLine1, viewLine2);
        }
        // Converts the numeric id to its resource name. For example, if cb_terms is absent while
        // btn_confirm is found, id still holds R.id.cb_terms, and the name has the form
        // package:id/cb_terms.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name. A layout that is out of sync with
        // these lookups therefore fails at bind time with the first missing ID, not later at a
        // field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
