/*
 * Stores a received session URL in the loaded state, then emits an effect to open the Garsavex
 * SDK.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class BuyInputViewModelGarsavexSessionUrlHandler(
    private val viewModel: BuyInputViewModel,
) : (String) -> Unit {
    override fun invoke(sessionUrl: String) {
        // Without a loaded state, the URL is dropped.
        val latestState = viewModel.getCurrentLoadedState() ?: return
        viewModel.setState(BuyInputViewModelGarsavexSessionUrlState(latestState, sessionUrl))
        viewModel.setEffect(BuyInputViewModelGarsavexSessionUrlEffect(sessionUrl))
    }
}
