/*
 * Ties the fragment_swap_confirmation_dialog layout, rooted in a ConstraintLayout, to typed
 * references for two buttons, sixteen text views and two plain views. inflate produces the view
 * tree, bind resolves each of the twenty required children in a fixed order, and the private
 * constructor stores them in final public fields. A binding is created only when every lookup
 * succeeds. Otherwise bind throws a NullPointerException naming the first missing ID, so no partly
 * bound instance is ever returned.
 */
package com.pelbenia.exchange.databinding;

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
import com.pelbenia.exchange.R;

public final class FragmentSwapConfirmationDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the narrower ConstraintLayout type; bind casts to it only after
     * all lookups succeed, so a root of another class throws ClassCastException at that point
     * rather than the missing-ID exception.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final TextView tvFromValue;

    @NonNull
    public final TextView tvRateCurrency;

    @NonNull
    public final TextView tvRateTitle;

    @NonNull
    public final TextView tvRateValue;

    @NonNull
    public final TextView tvReceivingFeeCryptoValue;

    @NonNull
    public final TextView tvReceivingFeeFiatValue;

    @NonNull
    public final TextView tvReceivingFeeTitle;

    @NonNull
    public final TextView tvSendTitle;

    @NonNull
    public final TextView tvSendingFeeCryptoValue;

    @NonNull
    public final TextView tvSendingFeeFiatValue;

    @NonNull
    public final TextView tvSendingFeeTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToTitle;

    @NonNull
    public final TextView tvToValue;

    @NonNull
    public final TextView tvTotalTitle;

    @NonNull
    public final TextView tvTotalValue;

    /**
     * Typed as plain View, so any view class the layout declares under this ID is accepted, and
     * only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewTotalDivider;

    /**
     * Private, with one argument per field, and called only from bind after every value has been
     * checked for null; the fields are final, so the references stay fixed for the life of the
     * binding.
     */
    private FragmentSwapConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
            @NonNull TextView tvFromValue, @NonNull TextView tvRateCurrency,
            @NonNull TextView tvRateTitle, @NonNull TextView tvRateValue,
            @NonNull TextView tvReceivingFeeCryptoValue, @NonNull TextView tvReceivingFeeFiatValue,
            @NonNull TextView tvReceivingFeeTitle, @NonNull TextView tvSendTitle,
            @NonNull TextView tvSendingFeeCryptoValue, @NonNull TextView tvSendingFeeFiatValue,
            @NonNull TextView tvSendingFeeTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvToTitle, @NonNull TextView tvToValue, @NonNull TextView tvTotalTitle,
            @NonNull TextView tvTotalValue, @NonNull View viewDivider,
            @NonNull View viewTotalDivider) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvFromValue = tvFromValue;
        this.tvRateCurrency = tvRateCurrency;
        this.tvRateTitle = tvRateTitle;
        this.tvRateValue = tvRateValue;
        this.tvReceivingFeeCryptoValue = tvReceivingFeeCryptoValue;
        this.tvReceivingFeeFiatValue = tvReceivingFeeFiatValue;
        this.tvReceivingFeeTitle = tvReceivingFeeTitle;
        this.tvSendTitle = tvSendTitle;
        this.tvSendingFeeCryptoValue = tvSendingFeeCryptoValue;
        this.tvSendingFeeFiatValue = tvSendingFeeFiatValue;
        this.tvSendingFeeTitle = tvSendingFeeTitle;
        this.tvTitle = tvTitle;
        this.tvToTitle = tvToTitle;
        this.tvToValue = tvToValue;
        this.tvTotalTitle = tvTotalTitle;
        this.tvTotalValue = tvTotalValue;
        this.viewDivider = viewDivider;
        this.viewTotalDivider = viewTotalDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwapConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root's own
        // layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwapConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; attach is kept false so inflate
        // returns the layout root, which bind needs, and the root is added by hand afterwards,
        // which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_swap_confirmation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwapConfirmationDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records the ID in id before looking it up and breaks out on null, skipping the
        // constructor call; twenty lookups run in this order, so if view_divider (19th) is absent
        // the final view_total_divider lookup never happens and the exception names view_divider.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // R.id values are one per name across the module, so btn_confirm and tv_rate_value
            // share IDs with other layouts here; each lookup still searches only under this
            // rootView, so views from those layouts are not picked up.
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_from_value;
            TextView tvFromValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFromValue == null) {
                break missingId;
            }

            id = R.id.tv_rate_currency;
            TextView tvRateCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvRateCurrency == null) {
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

            id = R.id.tv_receiving_fee_crypto_value;
            TextView tvReceivingFeeCryptoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivingFeeCryptoValue == null) {
                break missingId;
            }

            id = R.id.tv_receiving_fee_fiat_value;
            TextView tvReceivingFeeFiatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivingFeeFiatValue == null) {
                break missingId;
            }

            id = R.id.tv_receiving_fee_title;
            TextView tvReceivingFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivingFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_send_title;
            TextView tvSendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTitle == null) {
                break missingId;
            }

            id = R.id.tv_sending_fee_crypto_value;
            TextView tvSendingFeeCryptoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSendingFeeCryptoValue == null) {
                break missingId;
            }

            id = R.id.tv_sending_fee_fiat_value;
            TextView tvSendingFeeFiatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSendingFeeFiatValue == null) {
                break missingId;
            }

            id = R.id.tv_sending_fee_title;
            TextView tvSendingFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendingFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_title;
            TextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_value;
            TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
            if (tvToValue == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_value;
            TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalValue == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_total_divider;
            View viewTotalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTotalDivider == null) {
                break missingId;
            }

            // Reaching this call means all twenty references are non-null; the cast of rootView
            // happens only now, after every lookup has passed.
            return new FragmentSwapConfirmationDialogBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, tvFromValue, tvRateCurrency, tvRateTitle, tvRateValue,
                    tvReceivingFeeCryptoValue, tvReceivingFeeFiatValue, tvReceivingFeeTitle,
                    tvSendTitle, tvSendingFeeCryptoValue, tvSendingFeeFiatValue, tvSendingFeeTitle,
                    tvTitle, tvToTitle, tvToValue, tvTotalTitle, tvTotalValue, viewDivider,
                    viewTotalDivider);
        }
        // Entered only via break, so id is the first required ID that was not found;
        // getResourceName gives its package:id/entry name, which the NullPointerException message
        // carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
