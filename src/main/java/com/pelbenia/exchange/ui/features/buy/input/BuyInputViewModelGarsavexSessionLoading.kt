/*
 * Reducer that returns the captured loaded state with loadingGarsavexSession set, discarding the
 * state passed in.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class BuyInputViewModelGarsavexSessionLoading(
    private val loaded: BuyInputContract.State.Loaded,
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(setState: BuyInputContract.State): BuyInputContract.State =
        loaded.copy(loadingGarsavexSession = true)
}
