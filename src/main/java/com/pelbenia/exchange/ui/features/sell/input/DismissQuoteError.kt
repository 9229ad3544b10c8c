/*
 * Produces a dismiss effect with ExchangeActivity.RESULT_ACCESS_DENIED_SELL as its result code,
 * whatever the error was.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ui.ExchangeActivity

class DismissQuoteError() : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = SellInputContract.Effect.Dismiss(
        ExchangeActivity.RESULT_ACCESS_DENIED_SELL
    )
}
