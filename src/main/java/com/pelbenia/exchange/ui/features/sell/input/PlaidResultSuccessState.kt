package com.pelbenia.exchange.ui.features.sell.input

internal class PlaidResultSuccessState(
    private val loaded: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    /**
     * Replaces the current state with the captured snapshot, with dialog loading on.
     */
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        return loaded.copy(
            isDialogLoading = true
        )
    }
}
