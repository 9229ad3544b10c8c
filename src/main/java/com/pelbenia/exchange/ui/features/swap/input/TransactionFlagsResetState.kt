/*
 * Reducer that returns the captured Loaded snapshot with inProgress set to true; the state passed
 * in is ignored.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal class TransactionFlagsResetState(
    private val loaded: SwapInputContract.State.Loaded,
) : Function1<SwapInputContract.State, SwapInputContract.State> {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State =
        loaded.copy(inProgress = true)
}
