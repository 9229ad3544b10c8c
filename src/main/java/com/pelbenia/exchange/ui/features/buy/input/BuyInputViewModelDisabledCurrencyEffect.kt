/*
 * Turns a prebuilt CharSequence into a ShowInfo effect when invoked, so any styling must already
 * be in the text passed in.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class BuyInputViewModelDisabledCurrencyEffect(
    private val spannable: CharSequence,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowInfo(spannable)
}
