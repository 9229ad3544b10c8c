/*
 * On a failed quote, clears the quote in the latest loaded state and then shows the network error
 * message.
 */
package com.pelbenia.exchange.ui.features.sell.input

internal class NewQuoteFailureHandler(
    private val viewModel: SellInputViewModel
) : () -> Unit {
    override fun invoke() {
        // With no loaded state this does nothing.
        val latestState: SellInputContract.State.Loaded =
            viewModel.currentLoadedState ?: return
        viewModel.setState(NewQuoteFailedState(latestState))
        viewModel.setEffect(NewQuoteNetworkErrorEffect)
    }
}
