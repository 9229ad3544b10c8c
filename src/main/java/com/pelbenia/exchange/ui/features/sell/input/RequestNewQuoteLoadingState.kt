/*
 * Reducer that turns on the rate loading indicator in the captured snapshot; NewQuoteLoadedState
 * and NewQuoteFailedState turn it off.
 */
package com.pelbenia.exchange.ui.features.sell.input

internal class RequestNewQuoteLoadingState(
    private val state: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        return state.copy(rateLoadingVisible = true)
    }
}
