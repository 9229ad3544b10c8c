/*
 * Binds the send sheet layout to typed fields. inflate builds the view tree from
 * R.layout.controller_send_sheet and hands its root to bind. bind looks up each required child by
 * resource id in a fixed order and passes them to the private constructor. Instances come only
 * from bind, so every public field on a returned binding is non-null. The root must be a
 * CoordinatorLayout and doubles as layoutSendSheet, and the loading view is wrapped in its own
 * nested binding. The first absent id stops the lookups and ends in a NullPointerException that
 * names it.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.legacy.presenter.customviews.BRKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;

/**
 * View binding for the send sheet layout.
 */
public final class ControllerSendSheetBinding implements ViewBinding {
    /**
     * Private because callers reach it through getRoot; it holds the same object as
     * layoutSendSheet, since bind passes the cast root view for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field is assigned once in the constructor and is never null on a binding
     * returned by bind. The layout view with the matching id must be of the field's declared class
     * or a subclass.
     */
    @NonNull
    public final ProgressBar addressProgressBar;

    @NonNull
    public final ImageButton buttonClose;

    @NonNull
    public final MaterialButton buttonCurrencySelect;

    /**
     * buttonEconomy, buttonPriority and buttonRegular are declared as TextView, so the layout may
     * use any TextView subclass for them, but only TextView members are reachable through these
     * fields.
     */
    @NonNull
    public final TextView buttonEconomy;

    @NonNull
    public final ImageButton buttonFaq;

    @NonNull
    public final ImageButton buttonFaqDestination;

    @NonNull
    public final MaterialButton buttonPaste;

    @NonNull
    public final TextView buttonPriority;

    @NonNull
    public final TextView buttonRegular;

    @NonNull
    public final MaterialButton buttonScan;

    @NonNull
    public final MaterialButton buttonSend;

    /**
     * The field name is camel case, but the id bind looks up is R.id.button_xrp_balance_info, so
     * renaming the field does not change which layout id is required.
     */
    @NonNull
    public final AppCompatImageButton buttonXrpBalanceInfo;

    /**
     * ConstraintLayout Group fields; per that library, a visibility change on a Group is applied
     * to every view it references, so callers can show or hide several views through one field.
     */
    @NonNull
    public final Group groupAmountSection;

    @NonNull
    public final Group groupDestinationTag;

    @NonNull
    public final Group groupHederaMemo;

    @NonNull
    public final TextInputLayout inputLayoutAddress;

    @NonNull
    public final TextInputLayout inputLayoutAmount;

    @NonNull
    public final TextInputLayout inputLayoutDestinationTag;

    @NonNull
    public final TextInputLayout inputLayoutHederaMemo;

    @NonNull
    public final TextInputLayout inputLayoutMemo;

    @NonNull
    public final BRKeyboard keyboard;

    @NonNull
    public final TextView labelBalance;

    @NonNull
    public final TextView labelBalanceValue;

    @NonNull
    public final TextView labelFeeDescription;

    @NonNull
    public final TextView labelFeeWarning;

    @NonNull
    public final TextView labelNetworkFee;

    @NonNull
    public final TextView labelNetworkFeeValue;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final LinearLayout layoutFeeButtons;

    @NonNull
    public final LinearLayout layoutFeeOption;

    /**
     * Not found by id lookup: bind casts the root view itself into this field, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout layoutSendSheet;

    @NonNull
    public final ConstraintLayout layoutSheetBody;

    /**
     * Holds the nested ViewPelbeniaLoadingBinding built from the view with id R.id.loading_view,
     * not that raw View.
     */
    @NonNull
    public final ViewPelbeniaLoadingBinding loadingView;

    @NonNull
    public final View separator;

    @NonNull
    public final View separator0;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator4;

    @NonNull
    public final View separator5;

    @NonNull
    public final View separatorFee;

    @NonNull
    public final TextInputEditText textInputAddress;

    @NonNull
    public final TextInputEditText textInputAmount;

    @NonNull
    public final TextInputEditText textInputDestinationTag;

    @NonNull
    public final TextInputEditText textInputHederaMemo;

    @NonNull
    public final TextInputEditText textInputMemo;

    @NonNull
    public final View viewStartAnchor;

    /**
     * Private, so the only way to get an instance is bind, which has already rejected every null
     * argument before calling this.
     */
    private ControllerSendSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar addressProgressBar, @NonNull ImageButton buttonClose,
            @NonNull MaterialButton buttonCurrencySelect, @NonNull TextView buttonEconomy,
            @NonNull ImageButton buttonFaq, @NonNull ImageButton buttonFaqDestination,
            @NonNull MaterialButton buttonPaste, @NonNull TextView buttonPriority,
            @NonNull TextView buttonRegular, @NonNull MaterialButton buttonScan,
            @NonNull MaterialButton buttonSend,
            @NonNull AppCompatImageButton buttonXrpBalanceInfo,
            @NonNull Group groupAmountSection, @NonNull Group groupDestinationTag,
            @NonNull Group groupHederaMemo, @NonNull TextInputLayout inputLayoutAddress,
            @NonNull TextInputLayout inputLayoutAmount,
            @NonNull TextInputLayout inputLayoutDestinationTag,
            @NonNull TextInputLayout inputLayoutHederaMemo, @NonNull TextInputLayout inputLayoutMemo,
            @NonNull BRKeyboard keyboard, @NonNull TextView labelBalance,
            @NonNull TextView labelBalanceValue, @NonNull TextView labelFeeDescription,
            @NonNull TextView labelFeeWarning, @NonNull TextView labelNetworkFee,
            @NonNull TextView labelNetworkFeeValue, @NonNull TextView labelTitle,
            @NonNull LinearLayout layoutFeeButtons, @NonNull LinearLayout layoutFeeOption,
            @NonNull CoordinatorLayout layoutSendSheet, @NonNull ConstraintLayout layoutSheetBody,
            @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull View separator,
            @NonNull View separator0, @NonNull View separator1, @NonNull View separator4,
            @NonNull View separator5, @NonNull View separatorFee,
            @NonNull TextInputEditText textInputAddress, @NonNull TextInputEditText textInputAmount,
            @NonNull TextInputEditText textInputDestinationTag,
            @NonNull TextInputEditText textInputHederaMemo, @NonNull TextInputEditText textInputMemo,
            @NonNull View viewStartAnchor) {
        this.rootView = rootView;
        this.addressProgressBar = addressProgressBar;
        this.buttonClose = buttonClose;
        this.buttonCurrencySelect = buttonCurrencySelect;
        this.buttonEconomy = buttonEconomy;
        this.buttonFaq = buttonFaq;
        this.buttonFaqDestination = buttonFaqDestination;
        this.buttonPaste = buttonPaste;
        this.buttonPriority = buttonPriority;
        this.buttonRegular = buttonRegular;
        this.buttonScan = buttonScan;
        this.buttonSend = buttonSend;
        this.buttonXrpBalanceInfo = buttonXrpBalanceInfo;
        this.groupAmountSection = groupAmountSection;
        this.groupDestinationTag = groupDestinationTag;
        this.groupHederaMemo = groupHederaMemo;
        this.inputLayoutAddress = inputLayoutAddress;
        this.inputLayoutAmount = inputLayoutAmount;
        this.inputLayoutDestinationTag = inputLayoutDestinationTag;
        this.inputLayoutHederaMemo = inputLayoutHederaMemo;
        this.inputLayoutMemo = inputLayoutMemo;
        this.keyboard = keyboard;
        this.labelBalance = labelBalance;
        this.labelBalanceValue = labelBalanceValue;
        this.labelFeeDescription = labelFeeDescription;
        this.labelFeeWarning = labelFeeWarning;
        this.labelNetworkFee = labelNetworkFee;
        this.labelNetworkFeeValue = labelNetworkFeeValue;
        this.labelTitle = labelTitle;
        this.layoutFeeButtons = layoutFeeButtons;
        this.layoutFeeOption = layoutFeeOption;
        this.layoutSendSheet = layoutSendSheet;
        this.layoutSheetBody = layoutSheetBody;
        this.loadingView = loadingView;
        this.separator = separator;
        this.separator0 = separator0;
        this.separator1 = separator1;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.separatorFee = separatorFee;
        this.textInputAddress = textInputAddress;
        this.textInputAmount = textInputAmount;
        this.textInputDestinationTag = textInputDestinationTag;
        this.textInputHederaMemo = textInputHederaMemo;
        this.textInputMemo = textInputMemo;
        this.viewStartAnchor = viewStartAnchor;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Narrows the ViewBinding return type from View to CoordinatorLayout; valid only because
        // bind casts the root before constructing.
        return rootView;
    }

    @NonNull
    public static ControllerSendSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout params from the
        // root's layout attributes, so sizing is decided wherever the caller later adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerSendSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root, which
        // bind needs; the parent, when given, still supplies layout params for that root.
        View root = inflater.inflate(R.layout.controller_send_sheet, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true; the root is
            // added only after inflation so that bind still receives the layout root rather than
            // the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is this layout's CoordinatorLayout, not only
     * on views made by inflate.
     */
    @NonNull
    public static ControllerSendSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the first view
        // that was not found.
        int id;
        // Labelled block: each failed lookup breaks out of it and skips the return, landing on the
        // throw below. The order of the lookups decides which missing id is reported; ids after
        // the first missing one are never checked.
        missingId: {
            id = R.id.addressProgressBar;
            // findChildViewById is generic, so the cast to ProgressBar happens at this assignment.
            // A view with this id but a different class raises ClassCastException here instead of
            // taking the missing-id path.
            ProgressBar addressProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (addressProgressBar == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonCurrencySelect;
            MaterialButton buttonCurrencySelect = ViewBindings.findChildViewById(rootView, id);
            if (buttonCurrencySelect == null) {
                break missingId;
            }

            id = R.id.buttonEconomy;
            TextView buttonEconomy = ViewBindings.findChildViewById(rootView, id);
            if (buttonEconomy == null) {
                break missingId;
            }

            id = R.id.buttonFaq;
            ImageButton buttonFaq = ViewBindings.findChildViewById(rootView, id);
            if (buttonFaq == null) {
                break missingId;
            }

            id = R.id.buttonFaqDestination;
            ImageButton buttonFaqDestination = ViewBindings.findChildViewById(rootView, id);
            if (buttonFaqDestination == null) {
                break missingId;
            }

            id = R.id.buttonPaste;
            MaterialButton buttonPaste = ViewBindings.findChildViewById(rootView, id);
            if (buttonPaste == null) {
                break missingId;
            }

            id = R.id.buttonPriority;
            TextView buttonPriority = ViewBindings.findChildViewById(rootView, id);
            if (buttonPriority == null) {
                break missingId;
            }

            id = R.id.buttonRegular;
            TextView buttonRegular = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegular == null) {
                break missingId;
            }

            id = R.id.buttonScan;
            MaterialButton buttonScan = ViewBindings.findChildViewById(rootView, id);
            if (buttonScan == null) {
                break missingId;
            }

            id = R.id.buttonSend;
            MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.button_xrp_balance_info;
            AppCompatImageButton buttonXrpBalanceInfo = ViewBindings.findChildViewById(rootView, id);
            if (buttonXrpBalanceInfo == null) {
                break missingId;
            }

            id = R.id.groupAmountSection;
            Group groupAmountSection = ViewBindings.findChildViewById(rootView, id);
            if (groupAmountSection == null) {
                break missingId;
            }

            id = R.id.groupDestinationTag;
            Group groupDestinationTag = ViewBindings.findChildViewById(rootView, id);
            if (groupDestinationTag == null) {
                break missingId;
            }

            id = R.id.groupHederaMemo;
            Group groupHederaMemo = ViewBindings.findChildViewById(rootView, id);
            if (groupHederaMemo == null) {
                break missingId;
            }

            id = R.id.inputLayoutAddress;
            TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutAddress == null) {
                break missingId;
            }

            id = R.id.inputLayoutAmount;
            TextInputLayout inputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutAmount == null) {
                break missingId;
            }

            id = R.id.inputLayoutDestinationTag;
            TextInputLayout inputLayoutDestinationTag = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutDestinationTag == null) {
                break missingId;
            }

            id = R.id.inputLayoutHederaMemo;
            TextInputLayout inputLayoutHederaMemo = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutHederaMemo == null) {
                break missingId;
            }

            id = R.id.inputLayoutMemo;
            TextInputLayout inputLayoutMemo = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutMemo == null) {
                break missingId;
            }

            id = R.id.keyboard;
            BRKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            id = R.id.labelBalance;
            TextView labelBalance = ViewBindings.findChildViewById(rootView, id);
            if (labelBalance == null) {
                break missingId;
            }

            id = R.id.labelBalanceValue;
            TextView labelBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (labelBalanceValue == null) {
                break missingId;
            }

            id = R.id.labelFeeDescription;
            TextView labelFeeDescription = ViewBindings.findChildViewById(rootView, id);
            if (labelFeeDescription == null) {
                break missingId;
            }

            id = R.id.labelFeeWarning;
            TextView labelFeeWarning = ViewBindings.findChildViewById(rootView, id);
            if (labelFeeWarning == null) {
                break missingId;
            }

            id = R.id.labelNetworkFee;
            TextView labelNetworkFee = ViewBindings.findChildViewById(rootView, id);
            if (labelNetworkFee == null) {
                break missingId;
            }

            id = R.id.labelNetworkFeeValue;
            TextView labelNetworkFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (labelNetworkFeeValue == null) {
                break missingId;
            }

            id = R.id.labelTitle;
            TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.layoutFeeButtons;
            LinearLayout layoutFeeButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeeButtons == null) {
                break missingId;
            }

            id = R.id.layoutFeeOption;
            LinearLayout layoutFeeOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeeOption == null) {
                break missingId;
            }

            // The root is cast, not searched for. A root that is not a CoordinatorLayout throws
            // ClassCastException here, and only if all earlier lookups succeeded; otherwise the
            // missing-id exception comes first.
            CoordinatorLayout layoutSendSheet = (CoordinatorLayout) rootView;

            id = R.id.layoutSheetBody;
            ConstraintLayout layoutSheetBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetBody == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // Looked up as a plain View because only its presence is checked here; the next step
            // wraps it.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Converts the found view into its own binding object, which is what the loadingView
            // field stores.
            ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.separator0;
            View separator0 = ViewBindings.findChildViewById(rootView, id);
            if (separator0 == null) {
                break missingId;
            }

            id = R.id.separator1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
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

            id = R.id.separatorFee;
            View separatorFee = ViewBindings.findChildViewById(rootView, id);
            if (separatorFee == null) {
                break missingId;
            }

            id = R.id.textInputAddress;
            TextInputEditText textInputAddress = ViewBindings.findChildViewById(rootView, id);
            if (textInputAddress == null) {
                break missingId;
            }

            id = R.id.textInputAmount;
            TextInputEditText textInputAmount = ViewBindings.findChildViewById(rootView, id);
            if (textInputAmount == null) {
                break missingId;
            }

            id = R.id.textInputDestinationTag;
            TextInputEditText textInputDestinationTag = ViewBindings.findChildViewById(rootView, id);
            if (textInputDestinationTag == null) {
                break missingId;
            }

            id = R.id.textInputHederaMemo;
            TextInputEditText textInputHederaMemo = ViewBindings.findChildViewById(rootView, id);
            if (textInputHederaMemo == null) {
                break missingId;
            }

            id = R.id.textInputMemo;
            TextInputEditText textInputMemo = ViewBindings.findChildViewById(rootView, id);
            if (textInputMemo == null) {
                break missingId;
            }

            id = R.id.viewStartAnchor;
            View viewStartAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewStartAnchor == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for rootView, and
            // layoutSendSheet, cast earlier, is passed as well, so both fields refer to one
            // object.
            return new ControllerSendSheetBinding((CoordinatorLayout) rootView, addressProgressBar,
                    buttonClose, buttonCurrencySelect, buttonEconomy, buttonFaq, buttonFaqDestination,
                    buttonPaste, buttonPriority, buttonRegular, buttonScan, buttonSend,
                    buttonXrpBalanceInfo, groupAmountSection, groupDestinationTag, groupHederaMemo,
                    inputLayoutAddress, inputLayoutAmount, inputLayoutDestinationTag,
                    inputLayoutHederaMemo, inputLayoutMemo, keyboard, labelBalance, labelBalanceValue,
                    labelFeeDescription, labelFeeWarning, labelNetworkFee, labelNetworkFeeValue,
                    labelTitle, layoutFeeButtons, layoutFeeOption, layoutSendSheet, layoutSheetBody,
                    binding_loadingView, separator, separator0, separator1, separator4, separator5,
                    separatorFee, textInputAddress, textInputAmount, textInputDestinationTag,
                    textInputHederaMemo, textInputMemo, viewStartAnchor);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name, which includes the package, the id type and the entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the layout lacks buttonPaste, every lookup before it succeeds, id is
        // R.id.buttonPaste when the break happens, and the message ends with that id's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
