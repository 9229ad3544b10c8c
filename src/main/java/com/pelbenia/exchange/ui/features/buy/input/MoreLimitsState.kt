/*
 * Reducer that returns the captured loaded state with loading turned off and ignores the state
 * passed in.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class MoreLimitsState(private val state: BuyInputContract.State.Loaded) :
    (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(current: BuyInputContract.State) = state.copy(isLoading = false)
}
