/*
 * Stores the received session URL in the current Loaded state, then emits OpenGarsavexSdk with it;
 * skips both when no Loaded state exists.
 */
package com.pelbenia.exchange.ui.features.swap.input

class RequestGarsavexSessionUrlReceived(
    private val model: SwapInputViewModel,
) : (String) -> Unit {
    override fun invoke(sessionUrl: String) {
        val loaded = model.currentLoadedState ?: return
        model.setState { loaded.copy(sessionUrl = sessionUrl) }
        model.setEffect { SwapInputContract.Effect.OpenGarsavexSdk(sessionUrl) }
    }
}
