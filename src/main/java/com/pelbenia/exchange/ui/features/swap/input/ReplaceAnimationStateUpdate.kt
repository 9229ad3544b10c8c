/*
 * Reducer that discards the state it is applied to and returns the captured Loaded state as is.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal class ReplaceAnimationStateUpdate(
    private val state: SwapInputContract.State.Loaded
) : (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(currentState: SwapInputContract.State): SwapInputContract.State = state
}
