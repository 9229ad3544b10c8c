package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class BuyInputViewModelGarsavexSessionUrlEffect(
    private val sessionUrl: String,
) : () -> PelbeNiaContract.Effect {
    /**
     * One-shot request to open the Garsavex SDK with this URL.
     */
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.OpenGarsavexSdk(sessionUrl)
}
