/*
 * Wraps one quote fetch as a suspend call to the view model's exchange API. It passes the chosen
 * wallet, the view model's current fiat currency read at call time, and the exchange type.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType

class QuoteRequest(
    private val viewModel: SellInputViewModel,
    private val selectedWallet: String,
    private val exchangeType: ExchangeType,
) {
    suspend operator fun invoke(): ApiResponse<QuoteResponse> = viewModel.exchangeApi.getQuote(
        selectedWallet,
        viewModel.currentFiatCurrency,
        exchangeType
    )
}
