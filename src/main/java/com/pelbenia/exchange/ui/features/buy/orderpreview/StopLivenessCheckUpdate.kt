/*
 * Marks the liveness check as finished by returning a state copy with livenessCheck set to false.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object StopLivenessCheckUpdate : ((OrderPreviewContract.State) -> OrderPreviewContract.State) {
    override fun invoke(state: OrderPreviewContract.State) =
        state.copy(livenessCheck = false)
}
