/*
 * Reducer that returns the captured loaded state marked as not Plaid-connected and ignores the
 * state it receives.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class PlaidUnlinkedState(private val state: BuyInputContract.State.Loaded) :
    (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(current: BuyInputContract.State) = state.copy(plaidConnected = false)
}
