/*
 * Sets up a card with two CurrencyInputView children, one for the sold currency and one for the
 * bought. Each child reports through an adapter that renames its three events to the selling or
 * buying version of this view's Callback. Setters go the other way: each forwards to one child, so
 * the screen drives both halves through this single view. Both callbacks sit in nullable fields
 * and are invoked with safe calls, so anything the user does before setCallback is dropped, not
 * queued.
 */
package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.pelbenia.common.utils.getDp
import com.pelbenia.exchange.databinding.ViewSwapCardBinding
import com.zalmefen.theme.R
import java.math.BigDecimal

/**
 * The swap form: the currency sold above, the currency bought below, each with its crypto amount,
 * fiat value and network fee, and a button between them that swaps the two currencies. Every
 * edit and click goes to one Callback, which the swap screen turns into events.
 */
class SwapCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {

    interface Callback {
        fun onSellingCurrencySelectorClicked()
        fun onBuyingCurrencySelectorClicked()
        fun onSellingCurrencyCryptoAmountChanged(amount: BigDecimal)
        fun onSellingCurrencyFiatAmountChanged(amount: BigDecimal)
        fun onBuyingCurrencyCryptoAmountChanged(amount: BigDecimal)
        fun onBuyingCurrencyFiatAmountChanged(amount: BigDecimal)
        fun onReplaceCurrenciesClicked()
    }

    /**
     * The field is read at event time, not captured by the adapters, so a later setCallback takes
     * effect for both children at once.
     */
    private var callback: Callback? = null

    /**
     * The binding is public, so callers can reach the inner views directly. Inflating with attach
     * true places the swap layout inside the card before init configures it.
     */
    val binding = ViewSwapCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Radius, padding and background are set after the superclass constructor has read the XML
        // attributes, so values given to the card in XML for these are overwritten.
        radius = 16.getDp().toFloat()
        setContentPadding(0, 0, 0, 0)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_background_cards))

        // Neither half of the swap shows the instant tag. It stays hidden unless a caller reaches
        // into binding to show it.
        binding.viewInputSellingCurrency.setInstantAchLabelVisibility(false)
        binding.viewInputBuyingCurrency.setInstantAchLabelVisibility(false)
        // This adapter serves the sold side. For example, a typed crypto amount of 0.5 reaches the
        // screen as onSellingCurrencyCryptoAmountChanged(0.5), and a click on any part of the
        // selector reaches it as onSellingCurrencySelectorClicked.
        binding.viewInputSellingCurrency.setCallback(object : CurrencyInputView.Callback {
            override fun onCurrencySelectorClicked() {
                callback?.onSellingCurrencySelectorClicked()
            }

            override fun onCryptoAmountChanged(amount: BigDecimal) {
                callback?.onSellingCurrencyCryptoAmountChanged(amount)
            }

            override fun onFiatAmountChanged(amount: BigDecimal) {
                callback?.onSellingCurrencyFiatAmountChanged(amount)
            }
        })
        // This adapter does the same for the bought side. Crossing the two adapters would change
        // which half of the form each edit is reported for.
        binding.viewInputBuyingCurrency.setCallback(object : CurrencyInputView.Callback {
            override fun onCurrencySelectorClicked() {
                callback?.onBuyingCurrencySelectorClicked()
            }

            override fun onCryptoAmountChanged(amount: BigDecimal) {
                callback?.onBuyingCurrencyCryptoAmountChanged(amount)
            }

            override fun onFiatAmountChanged(amount: BigDecimal) {
                callback?.onBuyingCurrencyFiatAmountChanged(amount)
            }
        })
        // The button only reports the click; exchanging the currencies and amounts is left to the
        // callback.
        binding.btnSwap.setOnClickListener { callback?.onReplaceCurrenciesClicked() }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setSellingCurrency(currencyCode: String?) = binding.viewInputSellingCurrency.setCryptoCurrency(currencyCode)

    fun setBuyingCurrency(currencyCode: String?) = binding.viewInputBuyingCurrency.setCryptoCurrency(currencyCode)

    /**
     * changeByUser is passed on unchanged. CurrencyInputView returns early when it is true, so a
     * field the user is typing in keeps its text.
     */
    fun setSellingCurrencyCryptoAmount(amount: BigDecimal, changeByUser: Boolean) =
        binding.viewInputSellingCurrency.setCryptoAmount(amount, changeByUser)

    fun setSellingCurrencyFiatAmount(amount: BigDecimal, changeByUser: Boolean) =
        binding.viewInputSellingCurrency.setFiatAmount(amount, changeByUser)

    fun setBuyingCurrencyCryptoAmount(amount: BigDecimal, changeByUser: Boolean) =
        binding.viewInputBuyingCurrency.setCryptoAmount(amount, changeByUser)

    fun setBuyingCurrencyFiatAmount(amount: BigDecimal, changeByUser: Boolean) =
        binding.viewInputBuyingCurrency.setFiatAmount(amount, changeByUser)

    fun setSellingCurrencyTitle(title: String?) = binding.viewInputSellingCurrency.setTitle(title)

    fun setBuyingCurrencyTitle(title: String?) = binding.viewInputBuyingCurrency.setTitle(title)

    /** Texts are shown as given; null clears the fee line until it is estimated. */
    fun setSendingNetworkFee(title: String?, fee: String?) {
        binding.tvSellingCurrencyNetworkFeeTitle.text = title
        binding.tvSellingCurrencyNetworkFee.text = fee
    }

    /**
     * This is the counterpart of setSendingNetworkFee for the bought currency, with the same
     * texts-as-given rule.
     */
    fun setReceivingNetworkFee(title: String?, fee: String?) {
        binding.tvBuyingCurrencyNetworkFeeTitle.text = title
        binding.tvBuyingCurrencyNetworkFee.text = fee
    }

    /**
     * The swap button is disabled along with the fields, so the currencies cannot be exchanged
     * while the amounts are locked.
     */
    fun setInputFieldsEnabled(enabled: Boolean) {
        binding.viewInputSellingCurrency.setInputFieldsEnabled(enabled)
        binding.viewInputBuyingCurrency.setInputFieldsEnabled(enabled)
        binding.btnSwap.isEnabled = enabled
    }

    /**
     * Focus is cleared on both halves, since the focused field may be in either one.
     */
    fun clearCurrentInputFieldFocus() {
        binding.viewInputSellingCurrency.clearCurrentInputFieldFocus()
        binding.viewInputBuyingCurrency.clearCurrentInputFieldFocus()
    }

    fun hideKeyboard() {
        binding.viewInputSellingCurrency.hideKeyboard()
        binding.viewInputBuyingCurrency.hideKeyboard()
    }
}
