/*
 * A state reducer that switches loading on while an order is created, and keeps the other fields
 * as they are.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal object StartOrderCreationLoadingUpdate : (OrderPreviewContract.State) -> OrderPreviewContract.State {
    override fun invoke(state: OrderPreviewContract.State) = state.copy(
        isLoading = true
    )
}
