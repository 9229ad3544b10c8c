/*
 * Reducer that replaces whatever the current state is with the prebuilt Loaded state.
 */
package com.pelbenia.exchange.ui.features.swap.input

class RequestNewQuoteSetLoaded(
    private val newState: SwapInputContract.State.Loaded,
) : (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State = newState
}
