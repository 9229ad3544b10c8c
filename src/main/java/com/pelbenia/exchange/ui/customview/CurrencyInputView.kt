package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.pelbenia.common.R
import com.pelbenia.common.utils.DecimalDigitsInputFilter
import com.pelbenia.common.utils.afterTextChangedDebounceFocused
import com.pelbenia.common.utils.disableCopyPaste
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.common.utils.showKeyboard
import com.pelbenia.exchange.databinding.ViewCurrencyInputBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Amount input for a crypto currency with its fiat value underneath: the user may type either,
 * and the screen converts and writes back the other one. Only edits the user makes (the field
 * has focus) are reported, so writing a converted value back does not loop.
 */
class CurrencyInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    interface Callback {
        fun onCurrencySelectorClicked()
        fun onCryptoAmountChanged(amount: BigDecimal)
        fun onFiatAmountChanged(amount: BigDecimal)
    }

    private var callback: Callback? = null

    private val binding = ViewCurrencyInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CurrencyInputView)
        setTitle(attributes.getString(R.styleable.CurrencyInputView_title))
        val showFiatInput = attributes.getBoolean(R.styleable.CurrencyInputView_showFiatInput, true)
        attributes.recycle()
        if (!showFiatInput) hideFiatAmount(View.GONE)

        setupAmountField(binding.etCryptoAmount, CRYPTO_DECIMALS) {
            callback?.onCryptoAmountChanged(it)
        }
        setupAmountField(binding.etFiatAmount, FIAT_DECIMALS) {
            callback?.onFiatAmountChanged(it)
        }

        listOf(binding.viewCurrencySelector, binding.ivIcon, binding.tvCurrency, binding.ivArrow).forEach {
            it.setOnClickListener { callback?.onCurrencySelectorClicked() }
        }
    }

    private fun setupAmountField(field: EditText, decimals: Int, onChanged: (BigDecimal) -> Unit) {
        field.hint = zeroHint(decimals)
        field.setOnFocusChangeListener { _, hasFocus ->
            field.hint = if (hasFocus) "" else zeroHint(decimals)
            if (hasFocus) field.showKeyboard()
        }
        field.disableCopyPaste()
        field.filters = arrayOf(DecimalDigitsInputFilter(digitsAfterZero = decimals))
        // Blank or unparsable text counts as zero.
        field.afterTextChangedDebounceFocused {
            onChanged(it?.toString()?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        }
    }

    private fun zeroHint(decimals: Int) = if (decimals == FIAT_DECIMALS) "0.00" else "0"

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
    }

    fun setCryptoCurrency(currencyCode: String?) {
        binding.tvCurrency.text = currencyCode?.uppercase(Locale.ROOT)
        currencyCode ?: return
        binding.ivIcon.postLoadIcon(currencyCode)
    }

    /**
     * Amounts the user typed are left as typed; a converted one is written with trailing zeros
     * cut, and zero clears the field so its hint shows.
     */
    fun setCryptoAmount(amount: BigDecimal, changeByUser: Boolean) {
        if (changeByUser) return
        setAmountText(
            binding.etCryptoAmount,
            amount.setScale(CRYPTO_DECIMALS, RoundingMode.DOWN).stripTrailingZeros().toPlainString(),
            amount
        )
    }

    fun setFiatAmount(amount: BigDecimal, changeByUser: Boolean) {
        if (changeByUser) return
        setAmountText(binding.etFiatAmount, amount.setScale(FIAT_DECIMALS, RoundingMode.HALF_UP).toPlainString(), amount)
    }

    private fun setAmountText(field: EditText, text: String, amount: BigDecimal) {
        val newText = if (amount.signum() == 0) "" else text
        if (field.text?.toString().orEmpty() != newText) field.setText(newText)
    }

    fun setInputFieldsEnabled(enabled: Boolean) {
        binding.etCryptoAmount.isEnabled = enabled
        binding.etFiatAmount.isEnabled = enabled
    }

    fun setSelectionEnabled(enabled: Boolean) {
        binding.ivArrow.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        listOf(binding.viewCurrencySelector, binding.ivIcon, binding.tvCurrency, binding.ivArrow).forEach {
            it.isEnabled = enabled
        }
    }

    fun clearCurrentInputFieldFocus() {
        binding.etCryptoAmount.clearFocus()
        binding.etFiatAmount.clearFocus()
    }

    fun hideKeyboard() {
        binding.etCryptoAmount.hideKeyboard()
        binding.etFiatAmount.hideKeyboard()
    }

    /**
     * [visibility] is View.GONE or View.INVISIBLE: the sell card gives the fiat value its own
     * input, so there the row is dropped.
     */
    fun hideFiatAmount(visibility: Int) {
        binding.etFiatAmount.visibility = visibility
        binding.tvFiatCurrencySymbol.visibility = visibility
    }

    fun setFiatInputSymbolVisibility(visible: Boolean) {
        binding.tvFiatCurrencySymbol.isVisible = visible
    }

    fun setFiatCurrencySymbol(symbol: String) {
        binding.tvFiatCurrencySymbol.text = symbol
    }

    /**
     * The "instant" tag beside the amount tells an ACH buyer that this part arrives at once.
     */
    fun setInstantAchLabelVisibility(visible: Boolean) {
        binding.tvInstantAch.isVisible = visible
    }

    private companion object {
        const val CRYPTO_DECIMALS = 8
        const val FIAT_DECIMALS = 2
    }
}
