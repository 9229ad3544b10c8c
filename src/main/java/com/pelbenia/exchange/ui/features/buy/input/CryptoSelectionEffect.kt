/*
 * Produces a crypto selection effect that carries the supported currencies of the loaded state
 * captured at construction.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class CryptoSelectionEffect(private val state: BuyInputContract.State.Loaded) :
    () -> PelbeNiaContract.Effect {
    override fun invoke() = BuyInputContract.Effect.CryptoSelection(
        state.supportedCurrencies
    )
}
