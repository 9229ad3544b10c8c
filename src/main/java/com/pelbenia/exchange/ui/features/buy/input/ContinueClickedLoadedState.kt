/*
 * Reducer that ignores the incoming state and returns the captured Loaded state with the edit
 * input hidden and errors shown.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class ContinueClickedLoadedState(
    private val state: BuyInputContract.State.Loaded
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(state: BuyInputContract.State): BuyInputContract.State =
        this.state.copy(
            editInputShown = false,
            showErrors = true
        )
}
