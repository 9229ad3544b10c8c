/*
 * Reducer that replaces whatever the current state is with the refreshed loaded state passed in at
 * construction.
 */
package com.pelbenia.exchange.ui.features.sell.input

internal class RefreshedPaymentInstrumentsState(
    private val newState: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        return newState
    }
}
