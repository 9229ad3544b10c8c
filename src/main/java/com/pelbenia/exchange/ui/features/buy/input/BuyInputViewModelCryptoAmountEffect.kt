/*
 * Builds, on each call, an effect asking the view to show the given loaded state's crypto amount,
 * flagged with whether the user typed that change.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class BuyInputViewModelCryptoAmountEffect(
    private val state: BuyInputContract.State.Loaded,
    private val cryptoAmountChangedByUser: Boolean,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.UpdateCryptoAmount(
            cryptoAmount = state.cryptoAmount,
            changeByUser = cryptoAmountChangedByUser,
        )
}
