/*
 * Emits the already-connected error effect, always with the shared
 * SellInputViewModel.PLAID_CONNECTED_DIALOG_ARGS dialog arguments.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

class PlaidAlreadyConnectedError : () -> PelbeNiaContract.Effect {

    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.ShowPlaidAlreadyConnectedError(SellInputViewModel.PLAID_CONNECTED_DIALOG_ARGS)
    }
}
