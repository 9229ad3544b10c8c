/*
 * A state reducer that clears the loading flag after a biometric check, copying all other fields.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object StopBiometricCheckLoadingUpdate : (OrderPreviewContract.State) -> OrderPreviewContract.State {
    override fun invoke(state: OrderPreviewContract.State) = state.copy(
            isLoading = false
    )
}
