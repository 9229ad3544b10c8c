/*
 * Builds a sell card that pairs a crypto source input (viewInputFrom) with a fiat destination
 * input (viewInputTo) and reports user edits on both to a single Callback. The constructor styles
 * the card, inflates the layout into itself and attaches listeners to both child views. The public
 * setters only pass values or state down to the matching child view.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.zalmefen.theme.R
import com.zalmefen.tools.util.Utils
import com.google.android.material.card.MaterialCardView
import com.pelbenia.common.utils.getDp
import com.pelbenia.exchange.databinding.ViewSellCardBinding
import java.math.BigDecimal

class SellCardView : MaterialCardView {

    private val binding: ViewSellCardBinding
    /**
     * Stays null until setCallback is called, and every listener forwards through a safe call, so
     * events raised before then are dropped.
     */
    private var callback: Callback? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // A 16 dp corner radius, converted to pixels by getDp.
        radius = 16.getDp().toFloat()
        setContentPadding(0, 0, 0, 0)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_background_cards))

        // Passing true attaches the inflated layout as this card's child. The binding must exist
        // before the child views below are configured.
        binding = ViewSellCardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewInputFrom.setFiatInputSymbolVisibility(false)
        // The destination currency cannot be picked from this view. It only changes through
        // setFiatCurrency.
        binding.viewInputTo.setSelectionEnabled(false)
        binding.viewInputTo.setCallback(object : FiatCurrencyInputView.Callback {
            override fun onFiatAmountChanged(amount: BigDecimal?) {
                // A null fiat amount is reported as zero, so the callback always receives a
                // non-null value.
                callback?.onDestinationCurrencyAmountChanged(amount ?: BigDecimal.ZERO)
            }

            override fun onCurrencySelectorClicked() {
                // stub
            }
        })

        binding.viewInputFrom.setInstantAchLabelVisibility(false)
        // The source side shows only crypto. Its fiat amount is hidden, and its fiat change events
        // are ignored below.
        binding.viewInputFrom.hideFiatAmount(View.GONE)
        binding.viewInputFrom.setCallback(object: CurrencyInputView.Callback {
            override fun onCurrencySelectorClicked() {
                callback?.onSourceCurrencyClicked()
            }

            override fun onCryptoAmountChanged(amount: BigDecimal) {
                callback?.onSourceCurrencyAmountChanged(amount)
            }

            override fun onFiatAmountChanged(amount: BigDecimal) {
                // stub
            }
        })
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setFiatCurrency(currency: String) {
        binding.viewInputTo.setFiatCurrency(currency)
    }

    fun setFiatCurrencyTitle(title: String) {
        binding.viewInputTo.setTitle(title)
    }

    fun setCryptoCurrency(currency: String?) {
        binding.viewInputFrom.setCryptoCurrency(currency)
    }

    fun setCryptoCurrencyTitle(title: String) {
        binding.viewInputFrom.setTitle(title)
    }

    fun setInputFieldsEnabled(enabled: Boolean) {
        binding.viewInputTo.setInputFieldsEnabled(enabled)
        binding.viewInputFrom.setInputFieldsEnabled(enabled)
    }

    fun clearCurrentInputFieldFocus() {
        // Hides the keyboard through the root's context, then clears focus on both inputs.
        Utils.hideKeyboard(binding.root.context)
        binding.viewInputTo.clearCurrentInputFieldFocus()
        binding.viewInputFrom.clearCurrentInputFieldFocus()
    }

    fun hideKeyboard() {
        binding.viewInputTo.hideKeyboard()
        binding.viewInputFrom.hideKeyboard()
    }

    /**
     * changeByUser is passed through unchanged, and the child view decides what it means.
     */
    fun setFiatAmount(amount: BigDecimal, changeByUser: Boolean) {
        binding.viewInputTo.setFiatAmount(amount, changeByUser)
    }

    fun setCryptoAmount(amount: BigDecimal, changeByUser: Boolean) {
        binding.viewInputFrom.setCryptoAmount(amount, changeByUser)
    }

    /**
     * Source means the crypto side and destination means the fiat side, as wired in the
     * constructor.
     */
    interface Callback {
        fun onSourceCurrencyClicked()
        fun onSourceCurrencyAmountChanged(amount: BigDecimal)
        fun onDestinationCurrencyAmountChanged(amount: BigDecimal)
    }

    companion object {
        const val SCALE_FIAT = 2
        const val SCALE_CRYPTO = 8
        const val REPLACE_CURRENCIES_DURATION = 500L
        const val FADE_ANIMATION_DURATION = 1000L
    }
}
