/*
 * Decides whether the buy-input state lets the user go on. validateStateOnChange returns a plain
 * yes/no while the inputs change, and validateStateOnButtonClick returns the first blocking
 * ErrorMessage on a tap, or null. The click checks run in a fixed order: access right, network
 * fee, minimum amount, then maximum amount. On the over-maximum case, getExceededLimit picks which
 * configured limit to report.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.ext.isZero
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.network.registration.model.isBuyAchAllowed
import com.pelbenia.network.registration.model.isBuyCardAllowed
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import java.math.BigDecimal
import kotlin.Pair

class BuyInputFragmentValidator {
    /**
     * The first matching branch wins. For example, a missing fee combined with an amount under the
     * minimum yields NetworkIssues. A null profile skips the access-right check.
     */
    fun validateStateOnButtonClick(state: BuyInputContract.State.Loaded): ErrorMessage? {
        return when {
            // Each tab has its own access right: a card buy needs isBuyCardAllowed, an ACH buy
            // isBuyAchAllowed.
            state.profile != null && !(if (state.screenType == BuyScreenType.FUND_WITH_ACH) state.profile.isBuyAchAllowed() else state.profile.isBuyCardAllowed()) -> ErrorMessage.Generic.Kyc2Required
            state.networkFee == null -> ErrorMessage.Generic.NetworkIssues
            // The check is strict, so an amount equal to minFiatAmount passes; an amount equal to
            // maxFiatAmount also passes below.
            state.fiatAmount < state.minFiatAmount -> ErrorMessage.Generic.UnderMinAmount(
                state.exchangeType,
                state.minFiatAmount,
                state.fiatCurrency
            )

            state.fiatAmount > state.maxFiatAmount -> {
                // The reported amount is the specific limit that was crossed, which can differ
                // from maxFiatAmount.
                val (exceededAmount, interval) = getExceededLimit(state)
                ErrorMessage.Generic.OverMaxAmount(
                    state.exchangeType,
                    exceededAmount,
                    state.fiatCurrency,
                    interval
                )
            }
            else -> null
        }
    }

    /**
     * Every condition must hold. A zero amount on either side, a missing quote or fee, an absent
     * or inactive payment instrument, or a disabled wallet each gives false.
     */
    fun validateStateOnChange(state: BuyInputContract.State.Loaded): Boolean {
        return !state.cryptoAmount.isZero() &&
                !state.fiatAmount.isZero() &&
                state.networkFee != null &&
                state.quote != null &&
                state.paymentInstrument != null &&
                state.paymentInstrument.isActive &&
                state.isWalletEnabled
    }

    /**
     * The limits are checked from the widest period to the narrowest, so when several are exceeded
     * the longest one is reported. For example, with an amount of 600, a weekly limit of 1000 and
     * a daily limit of 500, the result is (500, DAILY). If none is exceeded, or all are null, the
     * result falls back to maxFiatAmount with a null interval.
     */
    private fun getExceededLimit(state: BuyInputContract.State.Loaded): Pair<BigDecimal, ExchangeLimitInterval?> {
        return when {
            state.maxLifetimeAmount != null && state.fiatAmount > state.maxLifetimeAmount ->
                Pair(state.maxLifetimeAmount, ExchangeLimitInterval.LIFETIME)

            state.maxMonthlyAmount != null && state.fiatAmount > state.maxMonthlyAmount ->
                Pair(state.maxMonthlyAmount, ExchangeLimitInterval.MONTHLY)

            state.maxWeeklyAmount != null && state.fiatAmount > state.maxWeeklyAmount ->
                Pair(state.maxWeeklyAmount, ExchangeLimitInterval.WEEKLY)

            state.maxDailyAmount != null && state.fiatAmount > state.maxDailyAmount ->
                Pair(state.maxDailyAmount, ExchangeLimitInterval.DAILY)

            state.maxPerTransactionAmount != null && state.fiatAmount > state.maxPerTransactionAmount ->
                Pair(state.maxPerTransactionAmount, ExchangeLimitInterval.PER_EXCHANGE)

            else -> Pair(state.maxFiatAmount, null)
        }
    }
}
