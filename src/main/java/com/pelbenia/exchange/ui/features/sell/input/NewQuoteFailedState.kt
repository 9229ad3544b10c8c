/*
 * Reducer for a failed quote request that returns the captured snapshot with the quote cleared and
 * the rate loading indicator off.
 */
package com.pelbenia.exchange.ui.features.sell.input

internal class NewQuoteFailedState(
    private val latestState: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        return latestState.copy(quoteResponse = null, rateLoadingVisible = false)
    }
}
