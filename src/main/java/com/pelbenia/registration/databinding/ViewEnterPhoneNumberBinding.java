/*
 * Binds the view_enter_phone_number layout, whose views are attached to a caller's ViewGroup and
 * bound through that container. inflate adds them to parent and then binds parent itself, so
 * getRoot returns the container passed in. bind looks up the edit text, separator, text input
 * layout and country code text under that root. It throws NullPointerException naming the first id
 * not found.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.registration.R;

public final class ViewEnterPhoneNumberBinding implements ViewBinding {
    /**
     * Typed as plain View because bind accepts any view as root and makes no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText etPhoneNumber;

    @NonNull
    public final View separator;

    @NonNull
    public final TextInputLayout tilPhoneNumber;

    @NonNull
    public final TextView tvCountryCode;

    private ViewEnterPhoneNumberBinding(@NonNull View rootView,
            @NonNull TextInputEditText etPhoneNumber, @NonNull View separator,
            @NonNull TextInputLayout tilPhoneNumber, @NonNull TextView tvCountryCode) {
        this.rootView = rootView;
        this.etPhoneNumber = etPhoneNumber;
        this.separator = separator;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tvCountryCode = tvCountryCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument form: the layout is always inflated into an existing container, so
     * parent is required.
     */
    @NonNull
    public static ViewEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with a
        // NullPointerException whose message is "parent", before inflate runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent; its
        // return value is ignored because binding works from parent.
        inflater.inflate(R.layout.view_enter_phone_number, parent);
        // Binding parent means the lookups search the whole container, so these ids must be unique
        // within parent for this layout's views to be the ones picked up.
        return bind(parent);
    }

    @NonNull
    public static ViewEnterPhoneNumberBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order et_phone_number, separator, til_phone_number, tv_country_code decides which id
        // is reported; if only tv_country_code is missing, id ends at R.id.tv_country_code and the
        // message names it.
        missingId: {
            id = R.id.et_phone_number;
            TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.til_phone_number;
            TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_country_code;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any view works as root as long as all four ids
            // are found under it.
            return new ViewEnterPhoneNumberBinding(rootView, etPhoneNumber, separator, tilPhoneNumber,
                    tvCountryCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
