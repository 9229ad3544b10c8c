package com.pelbenia.exchange.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.pelbenia.common.R
import java.util.Locale

/**
 * Icon of a fiat currency beside the fiat amount. Fiat icons ship with the app, so unlike the
 * crypto icon there is nothing to load in the background: USD has its own, any other code shows
 * the generic fiat icon with its first letter on top.
 */
class FiatCurrencyIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CurrencyIconView(context, attrs) {

    fun loadIcon(currencyCode: String) {
        val isUsd = currencyCode.equals("usd", ignoreCase = true)
        binding.ivIcon.setImageResource(if (isUsd) R.drawable.ic_fiat_usd else R.drawable.ic_fiat_default)
        binding.tvLetter.isVisible = !isUsd
        binding.tvLetter.text = currencyCode.take(1).uppercase(Locale.ROOT)
    }
}
