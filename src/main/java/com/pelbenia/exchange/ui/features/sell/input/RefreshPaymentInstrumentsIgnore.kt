package com.pelbenia.exchange.ui.features.sell.input

internal object RefreshPaymentInstrumentsIgnore : (SellInputContract.State.Loaded) -> Unit {
    /**
     * Does nothing, so a refreshed state passed here changes no state or effect.
     */
    override fun invoke(loaded: SellInputContract.State.Loaded) {
        // The state is intentionally ignored.
    }
}
