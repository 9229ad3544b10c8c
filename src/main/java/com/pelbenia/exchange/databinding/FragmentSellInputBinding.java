/*
 * Ties the fragment_sell_input layout to typed, final view references. Either inflate overload
 * builds the view tree and hands its root to bind, which finds fourteen required children by ID,
 * wraps the included loading view in its own binding and passes everything to the private
 * constructor. If any child is missing, binding stops with a NullPointerException naming the first
 * absent ID, so every instance holds non-null views. Callers get an instance from inflate or bind,
 * reach views through the public fields and return getRoot to whatever hosts the layout.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.common.ui.customview.SegmentedControlView;
import com.pelbenia.exchange.R;
import com.pelbenia.exchange.ui.customview.SelectPaymentMethodView;
import com.pelbenia.exchange.ui.customview.SellCardView;

public final class FragmentSellInputBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to FrameLayout; bind
     * casts the root to this type, so a layout with a root of another class fails there with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final SellCardView cvInput;

    /**
     * Holds the nested binding of the included loading layout rather than a View, so its inner
     * views are reached through this object instead of another search of the root.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding fullScreenLoadingView;

    @NonNull
    public final CircularProgressIndicator initialLoadingIndicator;

    @NonNull
    public final ContentLoadingProgressBar quoteLoadingIndicator;

    @NonNull
    public final SegmentedControlView segmentedControl;

    @NonNull
    public final PelbeNiaToolbar toolbar;

    @NonNull
    public final TextView tvIncreaseLimits;

    @NonNull
    public final TextView tvLimitsDisclaimer;

    @NonNull
    public final TextView tvLimitsDisclaimer2;

    @NonNull
    public final TextView tvMoreLimits;

    @NonNull
    public final TextView tvRateValue;

    @NonNull
    public final SelectPaymentMethodView viewSelectPaymentMethod;

    /**
     * Private so that instances come only from bind, after every reference has been checked for
     * null; each argument is stored once in a final field.
     */
    private FragmentSellInputBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton btnContinue, @NonNull ScrollView content,
            @NonNull SellCardView cvInput, @NonNull ViewPelbeniaLoadingBinding fullScreenLoadingView,
            @NonNull CircularProgressIndicator initialLoadingIndicator,
            @NonNull ContentLoadingProgressBar quoteLoadingIndicator,
            @NonNull SegmentedControlView segmentedControl, @NonNull PelbeNiaToolbar toolbar,
            @NonNull TextView tvIncreaseLimits, @NonNull TextView tvLimitsDisclaimer,
            @NonNull TextView tvLimitsDisclaimer2, @NonNull TextView tvMoreLimits,
            @NonNull TextView tvRateValue, @NonNull SelectPaymentMethodView viewSelectPaymentMethod) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.content = content;
        this.cvInput = cvInput;
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.initialLoadingIndicator = initialLoadingIndicator;
        this.quoteLoadingIndicator = quoteLoadingIndicator;
        this.segmentedControl = segmentedControl;
        this.toolbar = toolbar;
        this.tvIncreaseLimits = tvIncreaseLimits;
        this.tvLimitsDisclaimer = tvLimitsDisclaimer;
        this.tvLimitsDisclaimer2 = tvLimitsDisclaimer2;
        this.tvMoreLimits = tvMoreLimits;
        this.tvRateValue = tvRateValue;
        this.viewSelectPaymentMethod = viewSelectPaymentMethod;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSellInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the root
        // stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false even when a parent is given, so the parent only supplies layout
        // params and inflate returns the layout root that bind needs rather than the parent.
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_sell_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSellInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets a failed lookup jump past the constructor call to the throw
        // below, with id still holding the ID being looked up. Lookups run in this fixed order and
        // stop at the first null: if tv_rate_value (13th of 14) is absent,
        // view_select_payment_method is never tried and only tv_rate_value is reported, even if
        // both are missing.
        missingId: {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.content;
            ScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cv_input;
            SellCardView cvInput = ViewBindings.findChildViewById(rootView, id);
            if (cvInput == null) {
                break missingId;
            }

            id = R.id.full_screen_loading_view;
            View fullScreenLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenLoadingView == null) {
                break missingId;
            }
            // Wraps the found include root in its own binding before the remaining lookups run; an
            // exception from that call leaves this method directly instead of going through the
            // missing-ID message below.
            ViewPelbeniaLoadingBinding binding_fullScreenLoadingView = ViewPelbeniaLoadingBinding.bind(fullScreenLoadingView);

            id = R.id.initial_loading_indicator;
            CircularProgressIndicator initialLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (initialLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.quote_loading_indicator;
            ContentLoadingProgressBar quoteLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (quoteLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.segmented_control;
            SegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
            if (segmentedControl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_increase_limits;
            TextView tvIncreaseLimits = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreaseLimits == null) {
                break missingId;
            }

            id = R.id.tv_limits_disclaimer;
            TextView tvLimitsDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitsDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_limits_disclaimer_2;
            TextView tvLimitsDisclaimer2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitsDisclaimer2 == null) {
                break missingId;
            }

            id = R.id.tv_more_limits;
            TextView tvMoreLimits = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreLimits == null) {
                break missingId;
            }

            id = R.id.tv_rate_value;
            TextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRateValue == null) {
                break missingId;
            }

            id = R.id.view_select_payment_method;
            SelectPaymentMethodView viewSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectPaymentMethod == null) {
                break missingId;
            }

            return new FragmentSellInputBinding((FrameLayout) rootView, btnContinue, content,
                    cvInput, binding_fullScreenLoadingView, initialLoadingIndicator,
                    quoteLoadingIndicator, segmentedControl, toolbar, tvIncreaseLimits,
                    tvLimitsDisclaimer, tvLimitsDisclaimer2, tvMoreLimits, tvRateValue,
                    viewSelectPaymentMethod);
        }
        // Reached only through a break, so id is the first required ID whose lookup returned null;
        // getResourceName turns it into a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
