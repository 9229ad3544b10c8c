/*
 * Reducer that hides the full-screen loading indicator by returning a copy of the Loaded snapshot
 * taken at construction.
 */
package com.pelbenia.exchange.ui.features.sell.input

internal class RequestGarsavexSessionResetState(
    private val loadedState: SellInputContract.State.Loaded,
) : (SellInputContract.State) -> SellInputContract.State {
    /**
     * currentState is ignored, so any change made after the snapshot was taken is overwritten.
     */
    override fun invoke(currentState: SellInputContract.State): SellInputContract.State {
        return loadedState.copy(
            fullScreenLoadingVisible = false,
        )
    }
}
