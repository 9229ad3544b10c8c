/*
 * Reducer that discards the incoming state and always switches the screen to State.Error.
 */
package com.pelbenia.exchange.ui.features.swap.input

object ShowErrorStateSetter : (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State =
        SwapInputContract.State.Error
}
