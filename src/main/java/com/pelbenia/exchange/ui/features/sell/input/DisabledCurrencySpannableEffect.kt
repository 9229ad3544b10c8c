/*
 * Stateless factory: each call returns a new Dismiss effect carrying
 * ExchangeActivity.RESULT_OPEN_MANAGE_ASSETS as its result, and it needs no input.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ui.ExchangeActivity

internal object DisabledCurrencySpannableEffect: () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.Dismiss(ExchangeActivity.RESULT_OPEN_MANAGE_ASSETS)
    }
}
