/*
 * Reducer that returns the loaded state given at construction unchanged, discarding the current
 * state.
 */
package com.pelbenia.exchange.ui.features.sell.input

internal class SegmentedButtonState(
    private val loaded: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        return loaded
    }
}
