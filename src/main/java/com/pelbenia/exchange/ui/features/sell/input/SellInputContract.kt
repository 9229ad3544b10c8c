/*
 * Defines the state, event and effect types for a screen where the user enters a sell or
 * withdrawal amount, either by ACH or by card. Loaded keeps the raw inputs: profile, supported
 * currencies, payment instruments, the latest quote, the amounts and flags. It derives everything
 * that depends on the screen type or the quote through computed properties, so nothing derived is
 * stored twice. Events carry user actions and results returned from other screens and SDKs, such
 * as the Plaid link flow, two-factor confirmation and payment method selection. Effects describe
 * one-off commands such as navigation, dialogs and amount field updates.
 */
package com.pelbenia.exchange.ui.features.sell.input

import android.app.Activity
import com.plaid.link.event.LinkEvent
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.network.registration.model.getLimit
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragment
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.garsavex.Result
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

interface SellInputContract {

    sealed class State : PelbeNiaContract.State {

        /**
         * Separate crypto selections are kept for ACH and card, so switching screenType restores
         * the other mode's choice instead of overwriting it.
         */
        data class Loaded(
            val screenType: SellScreenType,
            val profile: Profile?,
            val supportedCurrenciesResponse: SupportedCurrenciesResponse,
            val paymentInstruments: List<PaymentInstrument>,
            val quoteResponse: QuoteResponse?,
            val fiatCurrency: String,
            val selectedCardCryptoCurrency: String,
            val selectedAchCryptoCurrency: String,
            val cryptoBalance: BigDecimal,
            val selectedPaymentMethod: PaymentInstrument? = null,
            val fiatAmount: BigDecimal = BigDecimal.ZERO,
            val cryptoAmount: BigDecimal = BigDecimal.ZERO,
            val rateLoadingVisible: Boolean = false,
            val continueButtonEnabled: Boolean = false,
            val fullScreenLoadingVisible: Boolean = false,
            val isSelectedWalletEnabled: Boolean = true,
            val garsavexSessionUrl: String? = ""
        ) : State() {

            /**
             * Fixed to false, so toolbarTitleType below always evaluates to 2.
             */
            val showSegmentedControlView: Boolean
                get() = false

            val toolbarTitleType: Int
                get() = if (showSegmentedControlView) 0 else 2

            /**
             * The when has no else branch, so SellScreenType must have exactly these two values,
             * and adding one fails compilation here and in every sibling when.
             */
            val quoteType: ExchangeType
                get() = when (screenType) {
                    SellScreenType.WITHDRAW_ACH -> ExchangeType.SELL_ACH
                    SellScreenType.WITHDRAW_CARD -> ExchangeType.SELL_CARD
                }

            /**
             * Resolves to selectedAchCryptoCurrency or selectedCardCryptoCurrency depending on the
             * current screenType.
             */
            val cryptoCurrency: String
                get() = when (screenType) {
                    SellScreenType.WITHDRAW_ACH -> selectedAchCryptoCurrency
                    SellScreenType.WITHDRAW_CARD -> selectedCardCryptoCurrency
                }

            /**
             * ACH reads currenciesAch while card reads currencies from the same response.
             */
            val supportedCurrencies: List<String>
                get() = when (screenType) {
                    SellScreenType.WITHDRAW_ACH -> supportedCurrenciesResponse.currenciesAch
                    SellScreenType.WITHDRAW_CARD -> supportedCurrenciesResponse.currencies
                }

            val fiatFormatLocale: Locale
                get() = Locale.US

            /**
             * Falls back to zero without a quote, so any fiat value computed from it is zero until
             * a quote arrives.
             */
            val oneCryptoUnitToFiatRate: BigDecimal
                get() = quoteResponse?.exchangeRate ?: BigDecimal.ZERO

            /**
             * Inverts the quote rate to 20 decimal places with HALF_UP rounding, for example a
             * rate of 4 gives 0.25000000000000000000. With no quote, the divisor is ONE and the
             * result is 1.
             */
            val oneFiatUnitToCryptoRate: BigDecimal
                get() = BigDecimal.ONE.divide(quoteResponse?.exchangeRate ?: BigDecimal.ONE, 20, RoundingMode.HALF_UP) ?: BigDecimal.ZERO

            /**
             * Null when the profile, its limits or a DAILY entry for the current exchangeType is
             * missing. weeklyLimit follows the same chain with WEEKLY.
             */
            val dailyLimit: BigDecimal?
                get() = profile?.limits?.getLimit(exchangeType, ExchangeLimitInterval.DAILY)?.limit

            val weeklyLimit: BigDecimal?
                get() = profile?.limits?.getLimit(exchangeType, ExchangeLimitInterval.WEEKLY)?.limit

            /**
             * Taken from the quote's USD fields and zero with no quote. While no quote has
             * arrived, both minFiatAmount and maxFiatAmount are zero.
             */
            val minFiatAmount: BigDecimal
                get() = quoteResponse?.minimumValueUsd ?: BigDecimal.ZERO

            val maxFiatAmount: BigDecimal
                get() = quoteResponse?.maximumValueUsd ?: BigDecimal.ZERO

            /**
             * Maps the same way as quoteType. Both of these, together with the limit getters,
             * depend on screenType alone.
             */
            val exchangeType: ExchangeType
                get() = when (screenType) {
                    SellScreenType.WITHDRAW_ACH -> ExchangeType.SELL_ACH
                    SellScreenType.WITHDRAW_CARD -> ExchangeType.SELL_CARD
                }


            // limits from the quote call instead of the profile API
            val maxPerTransactionAmount: BigDecimal?
                get() = quoteResponse?.currentLimits?.getLimit(exchangeType, ExchangeLimitInterval.PER_EXCHANGE)?.limit

            /**
             * Each of these getters looks up one interval in the quote's currentLimits for the
             * current exchangeType. Each yields null when the quote or that interval is absent, so
             * callers must handle a missing limit.
             */
            val maxDailyAmount: BigDecimal?
                get() = quoteResponse?.currentLimits?.getLimit(exchangeType, ExchangeLimitInterval.DAILY)?.limit

            val maxWeeklyAmount: BigDecimal?
                get() = quoteResponse?.currentLimits?.getLimit(exchangeType, ExchangeLimitInterval.WEEKLY)?.limit

            val maxMonthlyAmount: BigDecimal?
                get() = quoteResponse?.currentLimits?.getLimit(exchangeType, ExchangeLimitInterval.MONTHLY)?.limit

            val maxLifetimeAmount: BigDecimal?
                get() = quoteResponse?.currentLimits?.getLimit(exchangeType, ExchangeLimitInterval.LIFETIME)?.limit

        }

        /**
         * Error and Loading carry no data, so leaving Loaded drops every entered amount and
         * selection.
         */
        object Error : State()

        object Loading : State()
    }

    /**
     * The Plaid, Garsavex, two-factor and payment method events deliver results from flows outside
     * this screen. The remaining events come from direct user input.
     */
    sealed class Event : PelbeNiaContract.Event {

        data class GarsavexResultReceived(val result: Result) : Event()
        /**
         * The result is nullable, so the receiver must handle a confirmation flow that returns
         * nothing.
         */
        data class TwoFactorConfirmationResultReceived(val result: ConfirmTwoFactorActionHandler.Result?) : Event()
        data class PlaidConnectedDialogResultReceived(val result: String?) : Event()
        data class PaymentMethodResultReceived(val result: PaymentMethodFragment.Result) : Event()
        data class SegmentedButtonClicked(val screenType: SellScreenType) : Event()
        data class PlaidResultEvent(val event: LinkEvent) : Event()

        data class PlaidResultSuccess(val result: LinkSuccess) : Event()
        data class PlaidResultError(val result: LinkExit) : Event()
        /**
         * Amounts arrive as BigDecimal, one event for each field.
         */
        data class FiatAmountChange(val amount: BigDecimal) : Event()
        data class CryptoAmountChange(val amount: BigDecimal) : Event()
        data class CryptoCurrencyChanged(val currencyCode: String) : Event()
        object CryptoCurrencyClicked : Event()
        object PaymentMethodClicked : Event()
        object DismissClicked : Event()
        object ContinueClicked : Event()
        object MoreLimitsClicked : Event()
        object QuoteTimeoutRetry : Event()
        object IncreaseLimitsClicked : Event()

    }

    /**
     * Effects are one-off commands, unlike State, which describes what the screen shows.
     */
    sealed class Effect : PelbeNiaContract.Effect {
        data class OpenLimitsScreen(val profile: Profile) : Effect()

        data class OpenGarsavexSdk(val sessionUrl: String) : Effect()

        data class OpenVerificationPending(val sessionUrl: String) : Effect()

        /**
         * The quote and instrument are non-null here but nullable in Loaded, so emitting this
         * effect needs both quoteResponse and selectedPaymentMethod to be set.
         */
        data class OpenWithdrawalPreview(
            val fiatCurrency: String,
            val cryptoAmount: BigDecimal,
            val cryptoCurrency: String,
            val quoteResponse: QuoteResponse,
            val paymentInstrument: PaymentInstrument
        ) : Effect()

        /**
         * Each update carries a changeByUser flag alongside the new amount.
         */
        data class UpdateFiatAmount(val amount: BigDecimal, val changeByUser: Boolean) : Effect()
        data class UpdateCryptoAmount(val amount: BigDecimal, val changeByUser: Boolean) : Effect()
        data class ConnectBankAccount(val link: String) : Effect()
        object PlaidConnectionError : Effect()
        object AddCard : Effect()
        data class TwoFactorVerification(
            val authType: TwoFactorAuthType,
            val handler: ConfirmTwoFactorActionHandler
        ) : Effect()

        /**
         * Each selection effect carries the full list to choose from, such as supportedCurrencies
         * or the payment instruments.
         */
        data class CryptoSelection(val currencies: List<String>) : Effect()
        data class PaymentMethodSelection(val paymentMethods: List<PaymentInstrument>) : Effect()
        data class ShowPlaidAlreadyConnectedError(val args: PelbeNiaGenericDialogArgs) : Effect()
        /**
         * The result defaults to Activity.RESULT_CANCELED when no code is given.
         */
        data class Dismiss(val result: Int = Activity.RESULT_CANCELED) : Effect()
    }

}
