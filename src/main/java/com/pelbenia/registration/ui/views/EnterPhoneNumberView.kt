/*
 * A horizontal input row that pairs a tappable country dialing code with a phone number field.
 * Taps on the code and each edit of the number are forwarded to one optional Callback; events are
 * dropped until setCallback is called. Focus on the number field activates the whole row, and
 * setActivated passes that state on to the separator and the input layout so they can restyle.
 * setCountryData fills the code label and its leading icon.
 */
package com.pelbenia.registration.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelbenia.common.R
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.common.utils.textOrEmpty
import com.pelbenia.network.registration.model.CountryPhoneData
import com.pelbenia.registration.databinding.ViewEnterPhoneNumberBinding

class EnterPhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Callback {
        fun onCountryCodeChangeRequested()
        fun onPhoneNumberChanged(phoneNumber: String)
    }

    /**
     * Passing this as the parent attaches the inflated views directly to this row.
     */
    private val binding = ViewEnterPhoneNumberBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setCallback, so listeners use safe calls.
     */
    private var callback: Callback? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.bg_input_view)

        binding.tvCountryCode.setOnClickListener {
            callback?.onCountryCodeChangeRequested()
        }

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field's whole current text rather than the changed fragment, so the
                // callback always gets the complete number.
                callback?.onPhoneNumberChanged(binding.etPhoneNumber.text.textOrEmpty())
            }
        })

        // Activation follows focus and goes through the setActivated override below.
        binding.etPhoneNumber.setOnFocusChangeListener { _, hasFocus -> isActivated = hasFocus }
    }

    /**
     * Mirrors the row's activated state onto the child views that draw the highlight.
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        binding.separator.isActivated = activated
        binding.tilPhoneNumber.isActivated = activated
    }

    fun showKeyboard() {
        binding.etPhoneNumber.showKeyboard()
    }

    fun setCountryData(data: CountryPhoneData) {
        binding.tvCountryCode.text = data.countryDialingCode
        // A relative start drawable puts the icon before the code, on the left in LTR layouts and
        // on the right in RTL ones.
        binding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(context, data.icon),
            null,
            null,
            null
        )
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
