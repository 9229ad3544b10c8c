/*
 * Routes a quote response into the view model. Success replaces the state with a freshly built
 * Loaded state, and an error goes to handleGetQuoteError with a ShowErrorStateAction callback. The
 * constructor captures the instruments, currencies, wallets, balance and wallet flag fetched with
 * the quote, so LoadedStateUpdate can combine them.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse

import java.math.BigDecimal

class QuoteResultHandler(
    private val viewModel: SellInputViewModel,
    private val instrumentsResponse: List<PaymentInstrument>,
    private val supportedCurrenciesResponse: SupportedCurrenciesResponse,
    private val selectedWalletCard: String,
    private val selectedWalletAch: String,
    private val sourceCryptoBalance: BigDecimal,
    private val isSelectedWalletEnabled: Boolean,
) : (ApiResponse<QuoteResponse>) -> Unit {
    override fun invoke(response: ApiResponse<QuoteResponse>) {
        // Any ApiResponse that is neither Success nor Error is ignored and leaves the current
        // state untouched.
        when (response) {
            is ApiResponse.Success ->
                viewModel.setState(
                    LoadedStateUpdate(
                        viewModel = viewModel,
                        apiResponse = response,
                        instrumentsResponse = instrumentsResponse,
                        supportedCurrenciesResponse = supportedCurrenciesResponse,
                        selectedWalletCard = selectedWalletCard,
                        selectedWalletAch = selectedWalletAch,
                        sourceCryptoBalance = sourceCryptoBalance,
                        isSelectedWalletEnabled = isSelectedWalletEnabled
                    )
                )

            is ApiResponse.Error ->
                viewModel.handleGetQuoteError(response, ShowErrorStateAction(viewModel))

            else ->
                Unit
        }
    }
}
