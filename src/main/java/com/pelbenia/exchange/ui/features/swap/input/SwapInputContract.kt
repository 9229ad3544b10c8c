/*
 * Declares the swap input screen's contract: the states the fragment renders, the events it sends
 * and the one-off effects the view model sends back. There are three states, and only Loaded
 * carries data, holding everything the swap card, rate line, limits and buttons need. Events are
 * either plain taps and dialog outcomes (objects) or values read from the screen (data classes).
 * Effects cover writing amounts into the card, dialogs, closing the activity and navigation to the
 * screens this one opens, several of which answer later with an event from the list above.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.exchange.data.model.AmountData
import com.pelbenia.exchange.data.model.FeeAmountData
import com.pelbenia.exchange.ui.features.common.ErrorMessage
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.math.BigDecimal

interface SwapInputContract {

    /**
     * The fragment hides the content for both Loading and Error; Loading shows the spinner, Error
     * shows nothing.
     */
    sealed class State : PelbeNiaContract.State {
        object Loading : State()

        object Error : State()

        /**
         * Most pieces copy a snapshot of this state, so every field has a default except what the
         * first quote load supplies.
         */
        data class Loaded(
            val supportedCurrencies: List<String>,
            val quoteResponse: QuoteResponse? = null,
            val fiatCurrency: String,
            val profile: Profile,
            val sourceCryptoCurrency: String,
            val destinationCryptoCurrency: String,
            val sourceCryptoBalance: BigDecimal,
            val sourceFiatAmount: BigDecimal = BigDecimal.ZERO,
            val sourceCryptoAmount: BigDecimal = BigDecimal.ZERO,
            val destinationFiatAmount: BigDecimal = BigDecimal.ZERO,
            val destinationCryptoAmount: BigDecimal = BigDecimal.ZERO,
            val sendingNetworkFee: EstimateSendingFee.Result = EstimateSendingFee.Result.Unknown,
            val receivingNetworkFee: FeeAmountData? = null,
            /** Destination crypto received for one unit of source crypto, from the quote. */
            val rate: BigDecimal = BigDecimal.ZERO,
            /** Quote bounds (USD) turned into source crypto at the stored rates. */
            val minCryptoAmount: BigDecimal = BigDecimal.ZERO,
            val maxCryptoAmount: BigDecimal = BigDecimal.ZERO,
            val sessionUrl: String? = null,
            val errorMessage: ErrorMessage? = null,
            val confirmButtonEnabled: Boolean = false,
            val isChangedByUser: Boolean = false,
            val isRequestingQuote: Boolean = false,
            val cryptoExchangeRateLoading: Boolean = false,
            val isSwapConfirmLoading: Boolean = false,
            val isAuthenticationLoading: Boolean = false,
            val inProgress: Boolean = false,
            val fullScreenLoadingVisible: Boolean = false,
            // Account limits (fiat) for swaps, from the quote like on the sell screen; null when
            // the quote names none.
            val maxPerTransactionAmount: BigDecimal? = null,
            val maxDailyAmount: BigDecimal? = null,
            val maxWeeklyAmount: BigDecimal? = null,
            val maxMonthlyAmount: BigDecimal? = null,
            val maxLifetimeAmount: BigDecimal? = null,
        ) : State() {

            /**
             * The source fee counted in the shortfall messages: the estimated fee when it is paid
             * from the source wallet, else null.
             */
            val requiredSourceFee: BigDecimal?
                get() = (sendingNetworkFee as? EstimateSendingFee.Result.Estimated)?.data
                    ?.takeIf { it.included }?.cryptoAmount
        }
    }

    /**
     * SwapInputEventHandler sends each of these to exactly one method.
     */
    sealed class Event : PelbeNiaContract.Event {
        object DismissClicked : Event()
        object ConfirmClicked : Event()
        object SourceCurrencyClicked : Event()
        object DestinationCurrencyClicked : Event()
        object ReplaceCurrenciesClicked : Event()
        object MoreLimitsClicked : Event()
        object IncreaseLimitsClicked : Event()
        /**
         * Sent only when the confirmation dialog returns its confirmed result; any other answer
         * sends nothing.
         */
        object ConfirmationDialogConfirmed : Event()
        /**
         * Sent for any result under the check-assets request key, whatever its bundle holds.
         */
        object CheckAssetsDialogDismissed : Event()
        /**
         * authenticated is true only for the success result string; any other answer gives false.
         */
        data class UserAuthenticationResult(val authenticated: Boolean) : Event()
        /**
         * Sent with the code the selection screen returned; a result without a code sends nothing.
         */
        data class SourceCurrencyChanged(val currencyCode: String) : Event()
        data class DestinationCurrencyChanged(val currencyCode: String) : Event()
        /**
         * Each of the four amount events names the card field the user edited, so the view model
         * can choose which amounts to derive from it.
         */
        data class SourceCryptoAmountChanged(val amount: BigDecimal) : Event()
        data class SourceFiatAmountChanged(val amount: BigDecimal) : Event()
        data class DestinationCryptoAmountChanged(val amount: BigDecimal) : Event()
        data class DestinationFiatAmountChanged(val amount: BigDecimal) : Event()
        /**
         * result may be null and is passed on exactly as the two-factor handler gave it.
         */
        data class TwoFactorConfirmationResultReceived(val result: ConfirmTwoFactorActionHandler.Result?) : Event()
        /**
         * Sent only when the SDK launcher returns a non-null result.
         */
        object GarsavexResultReceived : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        /**
         * timeLeft is written straight into the timer view.
         */
        data class UpdateTimer(val timeLeft: Int) : Effect()

        /** Converted amounts to write into the card; the field the user is typing in keeps its text. */
        data class UpdateAmounts(
            val sourceFiat: BigDecimal,
            val sourceCrypto: BigDecimal,
            val destinationFiat: BigDecimal,
            val destinationCrypto: BigDecimal,
        ) : Effect()

        /**
         * The fragment shows it as a generic dialog through the parent fragment manager.
         */
        data class ShowDialog(val args: PelbeNiaGenericDialogArgs) : Effect()

        /** [code] becomes the activity result, so the caller can tell why the flow closed. */
        data class Dismiss(val code: Int? = null) : Effect()

        /**
         * Each field goes straight into the confirmation dialog's arguments; a confirmed answer
         * comes back as ConfirmationDialogConfirmed.
         */
        data class ConfirmDialog(
            val toAmount: AmountData,
            val fromAmount: AmountData,
            val rate: BigDecimal,
            val estimatedSendingFee: FeeAmountData,
            val estimatedReceivingFee: FeeAmountData,
        ) : Effect()

        /**
         * transactionId becomes the processing screen's exchangeId argument.
         */
        data class ContinueToSwapProcessing(
            val transactionId: String,
            val sourceCryptoCurrency: String,
            val destinationCryptoCurrency: String,
        ) : Effect()

        /**
         * The fragment answers by clearing the card's focus and spinning the swap button half a
         * turn.
         */
        data class CurrenciesReplaceAnimation(val stateChange: State.Loaded) : Effect()

        /**
         * The list becomes the selection screen's currencies and chosen its sourceCurrency; the
         * pick returns as SourceCurrencyChanged.
         */
        data class SourceSelection(val crypto: List<String>, val chosen: String?) : Effect()

        /**
         * Same screen as SourceSelection, under the destination key, so the pick returns as
         * DestinationCurrencyChanged.
         */
        data class DestinationSelection(val crypto: List<String>, val chosen: String?) : Effect()

        /**
         * Opens the limits screen of the KYC activity for this profile.
         */
        data class OpenLimitsScreen(val profile: Profile) : Effect()

        /**
         * Opens the KYC pending-verification screen for this session.
         */
        data class OpenVerificationPending(val sessionUrl: String) : Effect()

        /**
         * Starts the SDK for this session; a finished run comes back as GarsavexResultReceived.
         */
        data class OpenGarsavexSdk(val sessionUrl: String) : Effect()

        /**
         * Answered by UserAuthenticationResult once the authentication screen returns a result.
         */
        object RequestUserAuthentication : Effect()

        /**
         * Opens the failure screen, whose swap-again button pops back to this input screen.
         */
        object TransactionFailedScreen : Effect()

        /**
         * Answered through the two-factor result handler as TwoFactorConfirmationResultReceived.
         */
        data class TwoFactorVerification(
            val twoFactorType: TwoFactorAuthType,
            val handler: ConfirmTwoFactorActionHandler,
        ) : Effect()
    }
}
