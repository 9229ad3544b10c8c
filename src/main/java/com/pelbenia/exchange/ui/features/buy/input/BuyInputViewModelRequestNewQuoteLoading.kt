/*
 * Reducer that marks the captured loaded state as loading and ignores the state passed in when it
 * runs.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class BuyInputViewModelRequestNewQuoteLoading(
    private val loaded: BuyInputContract.State.Loaded,
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(setState: BuyInputContract.State): BuyInputContract.State =
        loaded.copy(loading = true)
}
