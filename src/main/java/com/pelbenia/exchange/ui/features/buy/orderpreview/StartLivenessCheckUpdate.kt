/*
 * Marks a liveness check as started by returning a state copy with livenessCheck set to true.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object StartLivenessCheckUpdate : ((OrderPreviewContract.State) -> OrderPreviewContract.State) {
    override fun invoke(state: OrderPreviewContract.State) =
        state.copy(livenessCheck = true)
}
