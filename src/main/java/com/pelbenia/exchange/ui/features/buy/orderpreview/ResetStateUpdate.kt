/*
 * Clears the loading flag on the order preview state and copies every other field unchanged.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object ResetStateUpdate : ((OrderPreviewContract.State) -> OrderPreviewContract.State) {
    override fun invoke(state: OrderPreviewContract.State) =
        state.copy(loading = false)
}
