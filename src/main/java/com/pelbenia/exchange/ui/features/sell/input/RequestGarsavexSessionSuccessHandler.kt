/*
 * Stores the received session URL in the current Loaded state, then emits the effect that opens
 * the Garsavex SDK with that URL.
 */
package com.pelbenia.exchange.ui.features.sell.input

/**
 * Runs when a Garsavex session URL arrives.
 */
internal class RequestGarsavexSessionSuccessHandler(
    private val viewModel: SellInputViewModel,
) : (String) -> Unit {
    override fun invoke(sessionUrl: String) {
        // If the screen is not in the Loaded state, the URL is dropped: no state is set and the
        // SDK is not opened.
        val loadedState = viewModel.currentLoadedState ?: return
        viewModel.setState(RequestGarsavexSessionSetSessionUrl(loadedState, sessionUrl))
        viewModel.setEffect(RequestGarsavexSessionOpenSdkEffect(sessionUrl))
    }
}
