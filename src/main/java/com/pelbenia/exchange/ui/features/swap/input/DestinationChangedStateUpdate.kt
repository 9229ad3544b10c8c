/*
 * Reducer that discards the state it is applied to and returns the captured latest Loaded state
 * unchanged.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal class DestinationChangedStateUpdate(
    private val latestState: SwapInputContract.State.Loaded
) : (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(currentState: SwapInputContract.State): SwapInputContract.State = latestState
}
