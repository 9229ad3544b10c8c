/*
 * Returns the captured Loaded snapshot, via this.state rather than the shadowing parameter, with
 * the full-screen loader hidden.
 */
package com.pelbenia.exchange.ui.features.swap.input

class ShowGenericErrorState(
    private val state: SwapInputContract.State.Loaded,
) : (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State =
        this.state.copy(fullScreenLoadingVisible = false)
}
