/*
 * Clears loading after two-factor is canceled. The result matches ResetStateUpdate, and all other
 * fields are copied unchanged.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object TwoFactorCanceledResetStateUpdate : ((OrderPreviewContract.State) -> OrderPreviewContract.State) {
    override fun invoke(state: OrderPreviewContract.State) =
        state.copy(loading = false)
}
