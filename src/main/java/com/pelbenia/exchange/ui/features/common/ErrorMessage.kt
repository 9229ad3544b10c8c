/*
 * Turns exchange and swap failures into localized, readable text. Each failure is a subclass of
 * the sealed ErrorMessage, grouped under the Swap and Generic namespaces. Callers build an
 * instance with the amounts and currency involved, then call toString(context) to resolve it
 * against Android string resources. Amounts are formatted inside toString, so the same instance
 * renders with whatever Context is passed. The shared mapIntervalToString helper supplies the
 * limit-period word for over-limit messages.
 */
package com.pelbenia.exchange.ui.features.common

import android.content.Context
import com.zalmefen.breadbox.formatCryptoForUi
import com.zalmefen.theme.R
import com.zalmefen.util.formatFiatForUi
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import java.math.BigDecimal
import java.util.Locale

sealed class ErrorMessage {
    /**
     * A null interval, or any value not listed, yields an empty string, so a missing interval
     * leaves that slot of the message blank instead of failing.
     */
    protected fun mapIntervalToString(context: Context, interval: ExchangeLimitInterval?): String =
        when (interval) {
            ExchangeLimitInterval.DAILY -> context.getString(R.string.Account_Daily)
            ExchangeLimitInterval.PER_EXCHANGE -> context.getString(R.string.Account_PerExchange)
            ExchangeLimitInterval.WEEKLY -> context.getString(R.string.Account_Weekly)
            ExchangeLimitInterval.MONTHLY -> context.getString(R.string.Account_Monthly)
            ExchangeLimitInterval.LIFETIME -> context.getString(R.string.Account_Lifetime)
            else -> ""
        }

    /**
     * Takes a Context because resource lookup needs one; this is an overload, so the plain
     * toString() of Any is untouched and still gives default object text.
     */
    abstract fun toString(context: Context): String

    /**
     * Swap and Generic are not ErrorMessage subtypes themselves; they only group the nested
     * classes, each of which extends ErrorMessage directly.
     */
    sealed class Swap {
        class InsufficientFunds(private val requiredFee: BigDecimal,
                                val currencyCode: String) : ErrorMessage() {
            /**
             * The format string gets three arguments: the fee formatted as crypto with a null
             * currency, then the uppercased currencyCode twice.
             */
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_balanceTooLow,
                    requiredFee.formatCryptoForUi(null), currencyCode.uppercase(), currencyCode.uppercase())
        }

        object InsufficientFundsForFee : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_networkFee)
        }

        class InsufficientFundsBalance(val currencyCode: String) : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_notEnoughBalance, currencyCode.uppercase())
        }

        object MinImpactedByWithdrawal : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_highWidrawalFee)
        }

        class InsufficientGas(val cryptoCurrency: String,
                              private val requiredAmount: BigDecimal) : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_ethBalanceLowAddEthWithAmount,
                    cryptoCurrency.uppercase(), requiredAmount.formatCryptoForUi(null))
        }

        /**
         * The shown amount is requiredAmount plus ten, so a requiredAmount of 5 renders as 15; the
         * sum goes into the string as a raw BigDecimal, not through formatCryptoForUi.
         */
        class InsufficientFundsXRP(private val requiredAmount: BigDecimal) : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_notEnoughBalanceXRP, requiredAmount + BigDecimal.TEN)
        }
    }

    sealed class Generic {
        class UnderMinAmount(private val exchangeType: ExchangeType,
                                  private val minAmount: BigDecimal,
                                  private val currency: String) :
            ErrorMessage() {
            /**
             * SWAP formats minAmount as crypto, passing the currency and 8 to formatCryptoForUi.
             * Other known types format it as fiat in Locale.US with the currency name shown and
             * the symbol hidden. UNKNOWN throws IllegalStateException, so this message must not be
             * built for an UNKNOWN exchange type.
             */
            override fun toString(context: Context): String =
                when (exchangeType) {
                    ExchangeType.SWAP -> {
                        val fiatString = minAmount.formatCryptoForUi(currency, 8)
                        context.getString(
                            R.string.ErrorMessages_amountTooLow,
                            fiatString,
                            currency
                        )
                    }
                    ExchangeType.UNKNOWN -> throw IllegalStateException("This should not be reached")
                    else -> {
                        val fiatString = minAmount.formatFiatForUi(
                            currency, showCurrencyName = true, showCurrencySymbol = false, locale = Locale.US
                        )
                        context.getString(
                            R.string.ErrorMessages_amountTooLow,
                            fiatString,
                            currency
                        )
                    }
                }
        }

        class OverMaxAmount(private val exchangeType: ExchangeType,
                                  private val maxAmount: BigDecimal,
                                  private val currency: String,
                                  private val interval: ExchangeLimitInterval?) :
            ErrorMessage() {
            /**
             * Both known branches format maxAmount as fiat in Locale.US with no symbol; only the
             * non-SWAP branch also sets showCurrencyName. The interval word is lowercased, so
             * DAILY inserts the Account_Daily text in lower case, and a null interval inserts an
             * empty word. UNKNOWN throws, as in UnderMinAmount.
             */
            override fun toString(context: Context): String =
                when (exchangeType) {
                    ExchangeType.SWAP -> {
                        context.getString(
                            R.string.ErrorMessages_AmountTooHigh,
                            mapIntervalToString(context, interval).lowercase(),
                            maxAmount.formatFiatForUi(
                                currency, showCurrencySymbol = false, locale = Locale.US
                            ),
                            currency
                        )
                    }
                    ExchangeType.UNKNOWN -> throw IllegalStateException("This should not be reached")
                    else -> {
                        context.getString(
                            R.string.ErrorMessages_AmountTooHigh,
                            mapIntervalToString(context, interval).lowercase(),
                            maxAmount.formatFiatForUi(
                                currency, showCurrencyName = true, showCurrencySymbol = false, locale = Locale.US
                            ),
                            currency
                        )
                    }
                }
        }

        /**
         * Unlike Swap.InsufficientFunds, this carries no fee or currency and always renders the
         * same fixed text.
         */
        object InsufficientFunds : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.Send_insufficientFunds)
        }

        /**
         * Carries no data and maps to the access-denied resource text.
         */
        object Kyc2Required : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_accessDenied)
        }

        /**
         * Carries no data and maps to a single fixed resource string.
         */
        object NetworkIssues : ErrorMessage() {
            override fun toString(context: Context): String =
                context.getString(R.string.ErrorMessages_NetworkIssues)
        }
    }
}
