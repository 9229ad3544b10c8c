/*
 * A state reducer that clears the loading flag after order creation; it uses the same isLoading
 * flag as the biometric updates.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object StopOrderCreationLoadingUpdate : (OrderPreviewContract.State) -> OrderPreviewContract.State {
    override fun invoke(state: OrderPreviewContract.State) = state.copy(
        isLoading = false
    )
}
