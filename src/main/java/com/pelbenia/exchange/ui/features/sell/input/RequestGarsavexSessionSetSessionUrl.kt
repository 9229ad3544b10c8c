package com.pelbenia.exchange.ui.features.sell.input

/**
 * Reducer that stores the Garsavex session URL on a captured Loaded snapshot.
 */
internal class RequestGarsavexSessionSetSessionUrl(
    private val latestState: SellInputContract.State.Loaded,
    private val sessionUrl: String,
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(currentState: SellInputContract.State): SellInputContract.State {
        // Builds on latestState, not currentState, so newer state changes are overwritten.
        return latestState.copy(
            garsavexSessionUrl = sessionUrl,
        )
    }
}
