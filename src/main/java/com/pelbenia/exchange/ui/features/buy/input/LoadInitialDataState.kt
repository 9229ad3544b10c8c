/*
 * Reducer that replaces any prior state with a new Loaded state built from the initial quote,
 * supported currencies, payment instruments and wallet selections.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse

import java.math.BigDecimal

/**
 * The caller supplies the fetched responses and chosen defaults, while screen type, fiat currency
 * and profile are read from the view model.
 */
internal class LoadInitialDataState(
    private val viewModel: BuyInputViewModel,
    private val responseData: QuoteResponse,
    private val supportedCurrenciesResponse: SupportedCurrenciesResponse,
    private val instrumentsResponse: List<PaymentInstrument>,
    private val defaultSelectedPaymentMethod: PaymentInstrument?,
    private val networkFee: BigDecimal,
    private val selectedWalletCard: String,
    private val selectedWalletAch: String,
    private val isSelectedWalletEnabled: Boolean
) : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(state: BuyInputContract.State): BuyInputContract.State {
        // The incoming state is ignored, so Loaded fields not passed here take their constructor
        // defaults; requireNotNull throws IllegalArgumentException if the quote lacks
        // fromFeeCurrency.
        return BuyInputContract.State.Loaded(
            screenType = viewModel.arguments.screenType, supportedCurrencies = supportedCurrenciesResponse, quote = responseData,
            paymentInstruments = instrumentsResponse, paymentInstrument = defaultSelectedPaymentMethod,
            networkFee = networkFee, networkFeeFiatCurrency = requireNotNull(responseData.fromFeeCurrency).currency,
            fiatCurrency = viewModel.currentFiatCurrency,
            selectedBuyCryptoCurrency = selectedWalletCard, selectedAchCryptoCurrency = selectedWalletAch,
            isWalletEnabled = isSelectedWalletEnabled, profile = viewModel.profileManager.getProfile()
        )
    }
}
