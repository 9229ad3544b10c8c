package com.pelbenia.exchange.ui.features.sell.input

internal class GarsavexSessionLoadingState(
    private val state: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        // Returns the captured snapshot with the full-screen loading on; the current state is ignored.
        return state.copy(fullScreenLoadingVisible = true)
    }
}
