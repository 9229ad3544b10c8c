/*
 * Reducer that applies a fetched quote and network fee to the captured loaded state and clears
 * loading. The result then passes through the view model's validate before it becomes the state.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.network.exchange.response.QuoteResponse
import java.math.BigDecimal

internal class BuyInputViewModelRequestNewQuoteApplied(
    private val viewModel: BuyInputViewModel,
    private val responseData: QuoteResponse,
    private val latestState: BuyInputContract.State.Loaded,
    private val networkFee: BigDecimal,
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(setState: BuyInputContract.State): BuyInputContract.State =
        viewModel.validate(
            latestState.copy(
                quote = responseData,
                networkFee = networkFee,
                networkFeeFiatCurrency = requireNotNull(responseData.fromFeeCurrency).currency,
                loading = false,
            )
        )
}
