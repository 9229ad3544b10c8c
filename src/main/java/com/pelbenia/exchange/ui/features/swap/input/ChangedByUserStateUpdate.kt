/*
 * Reducer that ignores the state it receives and returns the captured Loaded snapshot with
 * isChangedByUser set.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal class ChangedByUserStateUpdate(
    private val loaded: SwapInputContract.State.Loaded,
) : Function1<SwapInputContract.State, SwapInputContract.State> {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State =
        loaded.copy(isChangedByUser = true)
}
