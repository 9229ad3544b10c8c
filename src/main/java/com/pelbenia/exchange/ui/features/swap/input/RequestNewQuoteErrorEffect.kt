/*
 * Supplies the effect shown when a new quote request fails: a ShowErrorRes with the
 * exchange-quote-failed string resource.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

object RequestNewQuoteErrorEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes(com.zalmefen.theme.R.string.ErrorMessages_ExchangeQuoteFailed)
}
