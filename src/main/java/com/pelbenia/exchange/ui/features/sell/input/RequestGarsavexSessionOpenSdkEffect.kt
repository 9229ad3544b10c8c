package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

/**
 * Produces the effect that opens the Garsavex SDK with the given session URL.
 */
internal class RequestGarsavexSessionOpenSdkEffect(
    private val sessionUrl: String,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.OpenGarsavexSdk(
            sessionUrl = sessionUrl,
        )
    }
}
