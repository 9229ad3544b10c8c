/*
 * Ignores its input state: takes the captured Loaded state, nulls quoteResponse, clears the
 * rate-loading flag, then applies model.clearErrors.
 */
package com.pelbenia.exchange.ui.features.swap.input

class RequestNewQuoteClearErrors(private val model: SwapInputViewModel, private val latestState: SwapInputContract.State.Loaded) :
    (SwapInputContract.State) -> SwapInputContract.State {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State =
        model.clearErrors(latestState.copy(quoteResponse = null, cryptoExchangeRateLoading = false))
}
