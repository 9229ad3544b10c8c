/*
 * Builds the sell state after the user picks another crypto currency, starting from the captured
 * Loaded snapshot rather than the state passed to invoke. Both amounts reset to zero, the stale
 * quote is dropped, and the balance and wallet flag are replaced. The result goes through the view
 * model's validate extension before it is returned.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.exchange.data.enums.SellScreenType

import java.math.BigDecimal

class CryptoCurrencyChangedStateUpdate(
    private val viewModel: SellInputViewModel,
    private val loaded: SellInputContract.State.Loaded,
    private val currencyCode: String,
    private val sourceBalance: BigDecimal,
    private val isWalletEnabled: Boolean,
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(state: SellInputContract.State): SellInputContract.State {
        val newCryptoAmount = BigDecimal.ZERO
        val newFiatAmount = BigDecimal.ZERO
        // Only the currency for the current screen type changes: on WITHDRAW_CARD with
        // currencyCode "ETH" the card currency becomes ETH and the ACH one is kept, and any other
        // screen type keeps both.
        val selectedAchCryptoCurrency = when (loaded.screenType) {
            SellScreenType.WITHDRAW_ACH -> currencyCode
            else -> loaded.selectedAchCryptoCurrency
        }
        val selectedCardCryptoCurrency = when (loaded.screenType) {
            SellScreenType.WITHDRAW_CARD -> currencyCode
            else -> loaded.selectedCardCryptoCurrency
        }
        // The previous quote no longer applies to the newly selected currency
        val newState = loaded.copy(
            quoteResponse = null,
            selectedCardCryptoCurrency = selectedCardCryptoCurrency,
            selectedAchCryptoCurrency = selectedAchCryptoCurrency,
            cryptoBalance = sourceBalance,
            cryptoAmount = newCryptoAmount,
            fiatAmount = newFiatAmount,
            isSelectedWalletEnabled = isWalletEnabled,
        )
        return with(viewModel) { newState.validate() }
    }
}
