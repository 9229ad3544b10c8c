package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ui.features.buy.input.BuyInputContract

/**
 * A stateless singleton, so one instance serves every call.
 */
internal object DisabledCurrencySpannableEffect: () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return BuyInputContract.Effect.Dismiss(12363)
    }
}
