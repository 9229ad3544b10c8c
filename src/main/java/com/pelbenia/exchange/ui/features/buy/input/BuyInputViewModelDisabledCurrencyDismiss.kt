/*
 * Produces a Dismiss effect carrying ExchangeActivity.RESULT_OPEN_MANAGE_ASSETS; as it holds no
 * state, one shared object serves every call.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ui.ExchangeActivity

internal object BuyInputViewModelDisabledCurrencyDismiss : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.Dismiss(ExchangeActivity.RESULT_OPEN_MANAGE_ASSETS)
}
