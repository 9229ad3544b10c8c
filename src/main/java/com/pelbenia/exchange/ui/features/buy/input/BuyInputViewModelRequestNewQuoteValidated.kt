/*
 * Reducer that clears the quote and loading on the captured loaded state and returns whatever the
 * view model's validate makes of it.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class BuyInputViewModelRequestNewQuoteValidated(
    private val viewModel: BuyInputViewModel,
    private val latestState: BuyInputContract.State.Loaded,
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(setState: BuyInputContract.State): BuyInputContract.State =
        viewModel.validate(latestState.copy(quote = null, loading = false))
}
