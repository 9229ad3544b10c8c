/*
 * Reducer that always yields the loaded state captured at construction, unchanged, whatever state
 * is passed in.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class SegmentedButtonState(private val state: BuyInputContract.State.Loaded) :
    (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(current: BuyInputContract.State) = state
}
