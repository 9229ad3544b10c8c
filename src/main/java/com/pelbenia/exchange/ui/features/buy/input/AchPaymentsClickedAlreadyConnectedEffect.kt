/*
 * Supplies the Plaid already-connected error effect, using dialog arguments shared on
 * BuyInputViewModel.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object AchPaymentsClickedAlreadyConnectedEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        BuyInputContract.Effect.ShowPlaidAlreadyConnectedError(BuyInputViewModel.PLAID_CONNECTED_DIALOG_ARGS)
}
