/*
 * Reducer that discards the incoming state and returns the captured Loaded state with only the
 * edit input hidden.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class ContinueClickedResetState(
    private val state: BuyInputContract.State.Loaded
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(state: BuyInputContract.State): BuyInputContract.State =
        this.state.copy(
            editInputShown = false
        )
}
