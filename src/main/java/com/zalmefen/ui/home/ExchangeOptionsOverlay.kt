/*
 * A full-size, dimmed container for the buy and sell options sheet: it inflates the sheet into
 * itself, lets the caller hide single options, and turns taps into calls on one Callback. Taps on
 * the background report a dismissal, the sell button reports a sale, and both buy buttons share
 * one call that differs only by its BuyScreenType.
 */
package com.zalmefen.ui.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zalmefen.databinding.BottomSheetExchangeOptionsBinding
import com.pelbenia.exchange.data.enums.BuyScreenType

class ExchangeOptionsOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    private val binding = BottomSheetExchangeOptionsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Null until setCallback runs; every listener uses a safe call, so taps before then are
     * dropped.
     */
    private var callback: Callback? = null


    fun setCallback(callback: Callback) { this.callback = callback }

    /**
     * Each flag picks VISIBLE or GONE on its own, so setOptionsAvailable(sell = false) hides only
     * the sell button and closes its space; with no arguments all three show.
     */
    fun setOptionsAvailable(
        buyWithCard: Boolean = true, buyWithAch: Boolean = true, sell: Boolean = true
    ) {
        binding.btnSell.visibility = if (sell) View.VISIBLE else View.GONE
        binding.btnBuyAch.visibility = if (buyWithAch) View.VISIBLE else View.GONE
        binding.btnBuyCard.visibility = if (buyWithCard) View.VISIBLE else View.GONE
    }

    init {
        setBackgroundColor(Color.parseColor(BG_COLOR))

        // Click listeners
        setOnClickListener { callback?.onViewDismissed() }

        binding.btnSell.setOnClickListener { callback?.onSellClicked() }

        binding.btnBuyAch.setOnClickListener { callback?.onBuyClicked(BuyScreenType.FUND_WITH_ACH) }
        binding.btnBuyCard.setOnClickListener { callback?.onBuyClicked(BuyScreenType.BUY_WITH_CARD) }
    }

    interface Callback {
        fun onViewDismissed()
        fun onSellClicked()
        fun onBuyClicked(type: BuyScreenType)
    }

    private companion object {
        @Deprecated("use colors value")
        // black at about 30% alpha
        const val BG_COLOR = "#4D000000"

    }
}
