/*
 * Produces an effect asking the UI to play the currencies replace animation, carrying the Loaded
 * state given at construction.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class CurrenciesReplaceAnimationEffect(
    private val stateChange: SwapInputContract.State.Loaded
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.CurrenciesReplaceAnimation(stateChange)
}
