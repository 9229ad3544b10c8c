package com.pelbenia.exchange.ui.features.buy.input

import androidx.annotation.StringRes
import com.garsavex.Result
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.common.utils.DepositPair
import com.pelbenia.exchange.data.enums.BuyScreenType
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.exchange.ui.features.buy.paymentmethod.PaymentMethodFragment
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.model.getLimit
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.plaid.link.event.LinkEvent
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import java.math.BigDecimal

/**
 * Buy input: how much crypto to buy with a card, or to fund through a linked bank account (ACH).
 * Amounts are kept in both fiat and crypto; the quote converts between them and carries the
 * limits the amount is checked against.
 */
interface BuyInputContract {

    sealed class State : PelbeNiaContract.State {
        object Loading : State()

        object Error : State()

        data class Loaded(
            val screenType: BuyScreenType,
            val profile: Profile?,
            val supportedCurrencies: SupportedCurrenciesResponse,
            val quote: QuoteResponse?,
            val paymentInstruments: List<PaymentInstrument>,
            val paymentInstrument: PaymentInstrument?,
            /** The on-chain fee for sending the bought crypto, in [networkFeeFiatCurrency]. */
            val networkFee: BigDecimal?,
            val networkFeeFiatCurrency: String,
            val fiatCurrency: String,
            /** The crypto chosen on each tab; switching tabs keeps the other tab's choice. */
            val selectedBuyCryptoCurrency: String,
            val selectedAchCryptoCurrency: String,
            val isWalletEnabled: Boolean,
            val fiatAmount: BigDecimal = BigDecimal.ZERO,
            val cryptoAmount: BigDecimal = BigDecimal.ZERO,
            /** A quote request is running (the thin indicator over the form). */
            val loading: Boolean = false,
            /** Something that blocks the whole screen is running (full-screen indicator). */
            val isLoading: Boolean = false,
            val plaidConnected: Boolean = false,
            val editInputShown: Boolean = false,
            /** Errors show only after the first Continue, not while the user is still typing. */
            val showErrors: Boolean = false,
            val garsavexSessionUrl: String? = null,
            val loadingGarsavexSession: Boolean = false,
            /** Whether Continue may be pressed (BuyInputFragmentValidator.validateStateOnChange). */
            val validated: Boolean = false,
            val errorMessage: ErrorMessage? = null,
        ) : State() {

            val cryptoCurrency: String
                get() = when (screenType) {
                    BuyScreenType.BUY_WITH_CARD -> selectedBuyCryptoCurrency
                    BuyScreenType.FUND_WITH_ACH -> selectedAchCryptoCurrency
                }

            val exchangeType: ExchangeType
                get() = when (screenType) {
                    BuyScreenType.BUY_WITH_CARD -> ExchangeType.BUY_CARD
                    BuyScreenType.FUND_WITH_ACH -> ExchangeType.BUY_ACH
                }

            val minFiatAmount: BigDecimal
                get() = quote?.minimumValueUsd ?: BigDecimal.ZERO

            /**
             * What is left of each limit for this exchange type, as the quote reports it (the
             * quote's view is fresher than the profile's). Null when there is no such limit.
             * Stored (not computed) so the validator can smart-cast them.
             */
            val maxLifetimeAmount: BigDecimal? = remainingLimit(ExchangeLimitInterval.LIFETIME)
            val maxMonthlyAmount: BigDecimal? = remainingLimit(ExchangeLimitInterval.MONTHLY)
            val maxWeeklyAmount: BigDecimal? = remainingLimit(ExchangeLimitInterval.WEEKLY)
            val maxDailyAmount: BigDecimal? = remainingLimit(ExchangeLimitInterval.DAILY)
            val maxPerTransactionAmount: BigDecimal? = remainingLimit(ExchangeLimitInterval.PER_EXCHANGE)

            private fun remainingLimit(interval: ExchangeLimitInterval): BigDecimal? =
                quote?.currentLimits?.getLimit(exchangeType, interval)?.let { it.limitRemaining ?: it.limit }

            /** The lowest of the quote's maximum and every remaining limit. */
            val maxFiatAmount: BigDecimal
                get() = listOfNotNull(
                    quote?.maximumValueUsd,
                    maxLifetimeAmount,
                    maxMonthlyAmount,
                    maxWeeklyAmount,
                    maxDailyAmount,
                    maxPerTransactionAmount,
                ).minOrNull() ?: BigDecimal.ZERO
        }
    }

    sealed class Event : PelbeNiaContract.Event {
        object DismissClicked : Event()
        object ContinueClicked : Event()
        object CryptoCurrencyClicked : Event()
        data class CryptoCurrencyChanged(val currencyCode: String) : Event()
        data class FiatAmountChange(val amount: BigDecimal) : Event()
        data class CryptoAmountChange(val amount: BigDecimal) : Event()
        object PaymentMethodClicked : Event()
        data class SegmentedButtonClicked(val screenType: BuyScreenType) : Event()
        object MoreLimitsClicked : Event()
        object IncreaseLimitsClicked : Event()
        object InstantAchInfoClicked : Event()
        object QuoteTimeoutRetry : Event()
        object ContactSupportClicked : Event()
        object DisabledCurrencyLinkClicked : Event()
        data class PaymentMethodResultReceived(val result: PaymentMethodFragment.Result) : Event()
        data class PlaidResultSuccess(val result: LinkSuccess) : Event()
        data class PlaidResultError(val result: LinkExit) : Event()
        data class PlaidResultEvent(val event: LinkEvent) : Event()
        data class PlaidConnectedDialogResultReceived(val result: String?) : Event()
        data class TwoFactorConfirmationResultReceived(val result: ConfirmTwoFactorActionHandler.Result?) : Event()
        data class GarsavexResultReceived(val result: Result) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        /** Closes the whole exchange flow, with [result] as the activity result when given. */
        data class Dismiss(val result: Int? = null) : Effect()
        object AddCard : Effect()
        data class PaymentMethodSelection(val paymentMethods: List<PaymentInstrument>) : Effect()
        data class ConnectBankAccount(val link: String) : Effect()
        data class CryptoSelection(val supportedCurrencies: SupportedCurrenciesResponse) : Effect()
        data class OpenGarsavexSdk(val sessionUrl: String) : Effect()
        data class OpenLimitsScreen(val profile: Profile) : Effect()
        data class OpenVerificationPending(val garsavexSessionUrl: String) : Effect()
        object PlaidConnectionError : Effect()
        data class ShowInstantAchInfoDialog(@StringRes val title: Int, @StringRes val description: Int) : Effect()
        data class ShowPlaidAlreadyConnectedError(val args: PelbeNiaGenericDialogArgs) : Effect()
        data class TwoFactorVerification(
            val twoFactorHandler: ConfirmTwoFactorActionHandler,
            val authType: TwoFactorAuthType,
        ) : Effect()
        data class UpdateFiatAmount(val fiatAmount: BigDecimal, val changeByUser: Boolean) : Effect()
        data class UpdateCryptoAmount(val cryptoAmount: BigDecimal, val changeByUser: Boolean) : Effect()
        data class OpenOrderPreview(
            val fiatCurrency: String,
            val cryptoCurrency: String,
            val transactionTotalAmount: BigDecimal,
            val transactionTotalAmountInstantAch: DepositPair,
            val fiatAmount: BigDecimal,
            val cryptoAmount: BigDecimal,
            val networkFee: BigDecimal,
            val networkFeeFiatCurrency: String,
            val quoteResponse: QuoteResponse,
            val paymentInstrument: PaymentInstrument,
            val availablePaymentMethods: AvailablePaymentMethods,
        ) : Effect()
    }
}
