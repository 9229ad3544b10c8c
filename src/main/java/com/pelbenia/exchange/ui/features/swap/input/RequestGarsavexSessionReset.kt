package com.pelbenia.exchange.ui.features.swap.input

class RequestGarsavexSessionReset(private val state: SwapInputContract.State.Loaded) :
    (SwapInputContract.State) -> SwapInputContract.State {
    /**
     * Mirror of RequestGarsavexSessionStarted: hides the loader on the captured snapshot.
     */
    override fun invoke(callApi: SwapInputContract.State): SwapInputContract.State =
        state.copy(fullScreenLoadingVisible = false)
}
