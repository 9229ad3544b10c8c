package com.pelbenia.exchange.ui.features.sell.input

class ContinueClickedStateUpdate(
    private val loaded: SellInputContract.State.Loaded,
) : (SellInputContract.State) -> SellInputContract.State {
    /**
     * Replaces whatever state is current with the captured snapshot, and clears the full-screen
     * loading flag.
     */
    override fun invoke(state: SellInputContract.State): SellInputContract.State = loaded.copy(
        fullScreenLoadingVisible = false,
    )
}
