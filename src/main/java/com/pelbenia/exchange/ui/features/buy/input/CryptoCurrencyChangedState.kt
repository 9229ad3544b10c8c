/*
 * Reducer for a crypto currency change that clears the quote, fee and both amounts, stores the new
 * code for the active screen type, then re-validates.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.exchange.data.enums.BuyScreenType

import java.math.BigDecimal

internal class CryptoCurrencyChangedState(
    private val viewModel: BuyInputViewModel,
    private val state: BuyInputContract.State.Loaded,
    private val currencyCode: String,
    private val isWalletEnabled: Boolean
) : (BuyInputContract.State) -> BuyInputContract.State {
    /**
     * Works from the captured Loaded state, not the incoming one, and returns the result of
     * viewModel.validate.
     */
    override fun invoke(state: BuyInputContract.State): BuyInputContract.State =
        viewModel.validate(
            this.state.copy(
                quote = null,
                networkFee = null,
                fiatAmount = BigDecimal.ZERO,
                cryptoAmount = BigDecimal.ZERO,
                selectedBuyCryptoCurrency = when (this.state.screenType) {
                    BuyScreenType.BUY_WITH_CARD -> currencyCode
                    else -> this.state.selectedBuyCryptoCurrency
                },
                selectedAchCryptoCurrency = when (this.state.screenType) {
                    BuyScreenType.FUND_WITH_ACH -> currencyCode
                    else -> this.state.selectedAchCryptoCurrency
                },
                isWalletEnabled = isWalletEnabled
            )
        )
}
