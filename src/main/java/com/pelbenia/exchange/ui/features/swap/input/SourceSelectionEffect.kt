/*
 * Produces the source picker effect with all supported currencies, passing the destination
 * currency as the chosen value.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class SourceSelectionEffect(
    private val state: SwapInputContract.State.Loaded
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        SwapInputContract.Effect.SourceSelection(
            crypto = state.supportedCurrencies,
            chosen = state.destinationCryptoCurrency
        )
}
