package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object BuyInputViewModelDisabledCurrencyDismiss : () -> PelbeNiaContract.Effect {
    /**
     * Always dismisses with the same fixed code, independent of any state.
     */
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.Dismiss(12363)
}
