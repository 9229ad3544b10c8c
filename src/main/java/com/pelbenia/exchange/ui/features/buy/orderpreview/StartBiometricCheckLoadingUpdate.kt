/*
 * A state reducer that switches loading on for a biometric check and copies every other state
 * field.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object StartBiometricCheckLoadingUpdate : (OrderPreviewContract.State) -> OrderPreviewContract.State {
    override fun invoke(state: OrderPreviewContract.State) = state.copy(
        isLoading = true
    )

}
