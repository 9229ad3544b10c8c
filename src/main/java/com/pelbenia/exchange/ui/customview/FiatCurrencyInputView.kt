/*
 * Combines a title, a two-decimal amount field and a currency selector into one input row, and
 * reports user actions through a single Callback set with setCallback; events that arrive before a
 * callback is set are dropped. Typed text goes through a debounced listener, is parsed to a
 * BigDecimal and passed to onFiatAmountChanged. Amounts pushed in by setFiatAmount go the other
 * way, formatted and written into the field, but only when the change did not come from the user.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmefen.ext.isZero
import com.pelbenia.common.R
import com.pelbenia.common.utils.DecimalDigitsInputFilter
import com.pelbenia.common.utils.afterTextChangedDebounceFocused
import com.pelbenia.common.utils.disableCopyPaste
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.exchange.databinding.ViewFiatCurrencyInputBinding
import java.math.BigDecimal
import java.util.Locale

class FiatCurrencyInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    interface Callback {
        fun onCurrencySelectorClicked()
        fun onFiatAmountChanged(amount: BigDecimal?)
    }

    private var callback: Callback? = null

    private val binding = ViewFiatCurrencyInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.FiatCurrencyInputView)
        setTitle(attributes.getString(R.styleable.FiatCurrencyInputView_title))
        attributes.recycle()

        binding.etFiatAmount.setOnFocusChangeListener { _, hasFocus ->
            binding.etFiatAmount.hint = if (hasFocus) "" else "0.00"
            if (hasFocus)
                binding.etFiatAmount.showKeyboard()
        }
        binding.etFiatAmount.disableCopyPaste()
        // two digits allowed after the decimal point
        binding.etFiatAmount.filters = arrayOf(DecimalDigitsInputFilter(digitsAfterZero = 2))
        binding.etFiatAmount.afterTextChangedDebounceFocused {
            onFiatAmountChanged(it.toString())
        }

        binding.viewCurrencySelector.setOnClickListener {
            callback?.onCurrencySelectorClicked()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setFiatCurrency(currencyCode: String?) {
        binding.viewCurrencySelector.setFiatCurrency(currencyCode)
    }

    private fun onFiatAmountChanged(value: String) {
        // Text that is blank or can't be parsed, such as "" or ".", is reported as zero, so this
        // path never passes null; " 12.5 " is trimmed and reported as 12.5.
        callback?.onFiatAmountChanged(value.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO)
    }

    fun setFiatAmount(amount: BigDecimal, changeByUser: Boolean) {
        // Locale.US keeps a dot as the decimal separator, and BigDecimal formatting rounds half
        // up, so 3.456 becomes "3.46".
        val newAmount = String.format(Locale.US, "%.2f", amount)
        val currentAmount = binding.etFiatAmount.text?.toString().orEmpty()
        // A zero from outside empties the field so the "0.00" hint shows again; user-driven
        // updates never rewrite the text, so what is being typed is not overwritten.
        if (!changeByUser && amount.isZero()) {
            binding.etFiatAmount.setText("")
        } else if (currentAmount != newAmount && !changeByUser) {
            binding.etFiatAmount.setText(newAmount)
        }
    }

    fun setInputFieldsEnabled(enabled: Boolean) {
        binding.etFiatAmount.isEnabled = enabled
    }

    fun clearCurrentInputFieldFocus() {
        binding.etFiatAmount.clearFocus()
    }

    fun hideKeyboard() {
        binding.etFiatAmount.hideKeyboard()
    }

    fun hideFiatAmount(){
        binding.etFiatAmount.visibility = View.INVISIBLE
    }

    fun setSelectionEnabled(enabled: Boolean) {
        binding.viewCurrencySelector.setSelectionEnabled(enabled)
    }
}
