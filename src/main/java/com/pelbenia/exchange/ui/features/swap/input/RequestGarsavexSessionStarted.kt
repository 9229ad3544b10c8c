/*
 * State reducer that ignores its input and returns the captured Loaded snapshot with the
 * full-screen loader shown.
 */
package com.pelbenia.exchange.ui.features.swap.input

class RequestGarsavexSessionStarted(
    private val state: SwapInputContract.State.Loaded,
) : (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(callApi: SwapInputContract.State): SwapInputContract.State =
        state.copy(fullScreenLoadingVisible = true)
}
