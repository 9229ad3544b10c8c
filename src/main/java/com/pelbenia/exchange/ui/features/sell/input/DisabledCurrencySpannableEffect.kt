package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

/**
 * A stateless singleton, so one instance serves every call.
 */
internal object DisabledCurrencySpannableEffect: () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.Dismiss(12363)
    }
}
