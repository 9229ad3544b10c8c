/*
 * Reducer that discards whatever state it receives and returns the loaded state given at
 * construction.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class ReplaceLoadedState(private val newState: BuyInputContract.State.Loaded) :
    (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(current: BuyInputContract.State) = newState
}
