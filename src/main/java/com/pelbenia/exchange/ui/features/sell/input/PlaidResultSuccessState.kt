package com.pelbenia.exchange.ui.features.sell.input

internal class PlaidResultSuccessState(
    private val loaded: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    /**
     * Replaces the current state with the captured snapshot, with the full-screen loading on.
     */
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        return loaded.copy(
            fullScreenLoadingVisible = true
        )
    }
}
