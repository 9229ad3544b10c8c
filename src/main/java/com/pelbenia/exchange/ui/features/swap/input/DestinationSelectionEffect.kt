/*
 * Produces the destination picker effect with all supported currencies, passing the source
 * currency, not the destination, as the chosen value.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class DestinationSelectionEffect(
    private val state: SwapInputContract.State.Loaded
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        SwapInputContract.Effect.DestinationSelection(
            crypto = state.supportedCurrencies,
            chosen = state.sourceCryptoCurrency
        )
}
