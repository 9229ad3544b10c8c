/*
 * Builds a fresh Loaded sell state from a finished quote call plus the instruments, supported
 * currencies, wallets, balance and wallet flag gathered with it. The state passed to invoke is
 * ignored, and screen type, profile and fiat currency are read from the view model at call time.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse

import java.math.BigDecimal

class LoadedStateUpdate(
    private val viewModel: SellInputViewModel,
    private val apiResponse: ApiResponse<QuoteResponse>,
    private val instrumentsResponse: List<PaymentInstrument>,
    private val supportedCurrenciesResponse: SupportedCurrenciesResponse,
    private val selectedWalletCard: String,
    private val selectedWalletAch: String,
    private val sourceCryptoBalance: BigDecimal,
    private val isSelectedWalletEnabled: Boolean,
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(state: SellInputContract.State): SellInputContract.State {
        val screenType = viewModel.arguments.screenType
        val profile = viewModel.profileManager.getProfile()
        // apiResponse must be ApiResponse.Success with non-null data: any other subtype throws
        // ClassCastException and null data throws IllegalArgumentException. QuoteResultHandler
        // passes only Success here.
        val quoteResponse = requireNotNull((apiResponse as ApiResponse.Success).data)
        val fiatCurrency = viewModel.currentFiatCurrency
        // Pick the last instrument matching the screen's withdrawal type
        val selectedPaymentMethod = instrumentsResponse.findLast {
            if (viewModel.arguments.screenType == SellScreenType.WITHDRAW_ACH) {
                it is PaymentInstrument.BankAccount
            } else {
                it is PaymentInstrument.Card
            }
        }
        return SellInputContract.State.Loaded(
            screenType = screenType,
            profile = profile,
            supportedCurrenciesResponse = supportedCurrenciesResponse,
            paymentInstruments = instrumentsResponse,
            quoteResponse = quoteResponse,
            fiatCurrency = fiatCurrency,
            selectedCardCryptoCurrency = selectedWalletCard,
            selectedAchCryptoCurrency = selectedWalletAch,
            cryptoBalance = sourceCryptoBalance,
            selectedPaymentMethod = selectedPaymentMethod,
            isSelectedWalletEnabled = isSelectedWalletEnabled,
        )
    }
}
