/*
 * Reducer that moves the screen to the Error state from any state, dropping all loaded data.
 */
package com.pelbenia.exchange.ui.features.sell.input

internal object ShowErrorStateReducer : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(state: SellInputContract.State): SellInputContract.State {
        return SellInputContract.State.Error
    }
}
