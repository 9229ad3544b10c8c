package com.pelbenia.exchange.ui.features.sell.input

internal class PlaidResultSuccessStateReset(
    private val loaded: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    /**
     * Replaces the current state with the captured snapshot, with the full-screen loading off.
     */
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        return loaded.copy(
            fullScreenLoadingVisible = false
        )
    }
}
