/*
 * Turns the crypto amount of a given Loaded snapshot into an UpdateCryptoAmount effect and records
 * whether the user made the change.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class UpdateAmountsCryptoEffect(
    private val state: SellInputContract.State.Loaded,
    private val cryptoAmountChangedByUser: Boolean,
) : () -> PelbeNiaContract.Effect {
    /**
     * The amount is read from the snapshot passed in, not from the ViewModel's state when the
     * effect is invoked.
     */
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.UpdateCryptoAmount(
            amount = state.cryptoAmount,
            changeByUser = cryptoAmountChangedByUser,
        )
    }
}
