/*
 * Validates a loaded sell-input state in two ways: a boolean check run on each change, and a
 * fuller check on button click that returns the first matching error message or null. When the
 * amount exceeds the maximum, the click check asks a helper which configured limit to report. Both
 * methods only read the state.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.zalmefen.ext.isZero
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.network.registration.model.isSellAllowed
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import java.math.BigDecimal

class SellInputFragmentValidator {

    /**
     * Checks run in order and the first match wins, so a blocked profile hides balance and amount
     * errors; a null profile passes the sell check because null == false is false.
     */
    fun validateStateOnButtonClick(state: SellInputContract.State.Loaded): ErrorMessage? =
        when {
            state.profile?.isSellAllowed() == false -> ErrorMessage.Generic.Kyc2Required
            state.cryptoBalance < state.cryptoAmount -> ErrorMessage.Generic.InsufficientFunds
            state.fiatAmount < state.minFiatAmount -> ErrorMessage.Generic.UnderMinAmount(
                exchangeType = state.exchangeType,
                minAmount = state.minFiatAmount,
                currency = state.fiatCurrency,
            )
            state.fiatAmount > state.maxFiatAmount -> {
                val (limitAmount, limitInterval) = getExceededLimitType(state)
                ErrorMessage.Generic.OverMaxAmount(
                    exchangeType = state.exchangeType,
                    maxAmount = limitAmount,
                    currency = state.fiatCurrency,
                    interval = limitInterval,
                )
            }
            else -> null
        }

    /**
     * True only if both amounts are non-zero, a quote exists, a payment method is selected with
     * isActive exactly true (null counts as inactive), and the wallet is enabled.
     */
    fun validateStateOnChange(state: SellInputContract.State.Loaded): Boolean = with(state) {
        return@with !(cryptoAmount.isZero() || fiatAmount.isZero() || quoteResponse == null || selectedPaymentMethod == null || selectedPaymentMethod.isActive != true || !isSelectedWalletEnabled)
    }

    // Checks limits from the longest interval down; falls back to the overall maximum with no interval.
    private fun getExceededLimitType(state: SellInputContract.State.Loaded): Pair<BigDecimal, ExchangeLimitInterval?> =
        when {
            // Example: fiat 600 with a monthly limit of 500 and a daily limit of 100 reports
            // monthly 500, since monthly is checked before daily.
            state.maxLifetimeAmount != null && state.fiatAmount > state.maxLifetimeAmount -> Pair(
                state.maxLifetimeAmount!!, ExchangeLimitInterval.LIFETIME
            )
            state.maxMonthlyAmount != null && state.fiatAmount > state.maxMonthlyAmount -> Pair(
                state.maxMonthlyAmount!!, ExchangeLimitInterval.MONTHLY
            )
            state.maxWeeklyAmount != null && state.fiatAmount > state.maxWeeklyAmount -> Pair(
                state.maxWeeklyAmount!!, ExchangeLimitInterval.WEEKLY
            )
            state.maxDailyAmount != null && state.fiatAmount > state.maxDailyAmount -> Pair(
                state.maxDailyAmount!!, ExchangeLimitInterval.DAILY
            )
            state.maxPerTransactionAmount != null && state.fiatAmount > state.maxPerTransactionAmount -> Pair(
                state.maxPerTransactionAmount!!, ExchangeLimitInterval.PER_EXCHANGE
            )
            else -> Pair(state.maxFiatAmount, null)
        }
}
