/*
 * Turns the fiat amount of a given Loaded snapshot into an UpdateFiatAmount effect and records
 * whether the user made the change.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class UpdateAmountsFiatEffect(
    private val state: SellInputContract.State.Loaded,
    private val fiatAmountChangedByUser: Boolean,
) : () -> PelbeNiaContract.Effect {
    /**
     * The amount is read from the snapshot passed in, not from the ViewModel's state when the
     * effect is invoked.
     */
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.UpdateFiatAmount(
            amount = state.fiatAmount,
            changeByUser = fiatAmountChangedByUser,
        )
    }
}
