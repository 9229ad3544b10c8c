/*
 * Builds, on each call, an effect asking the view to show the given loaded state's fiat amount,
 * flagged with whether the user typed that change.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class BuyInputViewModelFiatAmountEffect(
    private val state: BuyInputContract.State.Loaded,
    private val fiatAmountChangedByUser: Boolean,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.UpdateFiatAmount(
            fiatAmount = state.fiatAmount,
            changeByUser = fiatAmountChangedByUser,
        )
}
