/*
 * Reducer that builds the first Loaded state from the fetched quote, balance, currency pair,
 * supported currencies and profile, discarding whatever state it is applied to.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.registration.model.Profile

import java.math.BigDecimal

internal class LoadedStateInit(
    private val supportedCurrencies: List<String>,
    private val quoteData: QuoteResponse,
    private val sourceCryptoBalance: BigDecimal,
    private val sourceCryptoCurrency: String,
    private val destinationCryptoCurrency: String,
    private val profile: Profile,
) : Function1<SwapInputContract.State, SwapInputContract.State> {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State = SwapInputContract.State.Loaded(
        supportedCurrencies = supportedCurrencies,
        quoteResponse = quoteData,
        fiatCurrency = "USD",
        sourceCryptoBalance = sourceCryptoBalance,
        sourceCryptoCurrency = sourceCryptoCurrency,
        destinationCryptoCurrency = destinationCryptoCurrency,
        profile = profile,
    )
}
