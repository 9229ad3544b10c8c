/*
 * Reducer that copies the session URL into the captured loaded state; the state passed when it
 * runs is ignored.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal class BuyInputViewModelGarsavexSessionUrlState(
    private val latestState: BuyInputContract.State.Loaded,
    private val sessionUrl: String,
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(setState: BuyInputContract.State): BuyInputContract.State =
        latestState.copy(
            garsavexSessionUrl = sessionUrl,
        )
}
