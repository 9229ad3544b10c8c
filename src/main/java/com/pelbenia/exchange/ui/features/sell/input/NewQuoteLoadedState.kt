/*
 * Reducer for a quote response that saves its quote in the captured snapshot and hides the rate
 * loading indicator.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.QuoteResponse

internal class NewQuoteLoadedState(
    private val response: ApiResponse<QuoteResponse>,
    private val latestState: SellInputContract.State.Loaded
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        // The response must be a Success with non-null data, otherwise the cast or requireNotNull
        // throws.
        val quoteResponse: QuoteResponse = requireNotNull((response as ApiResponse.Success).data)
        return latestState.copy(
            quoteResponse = quoteResponse,
            rateLoadingVisible = false
        )
    }
}
