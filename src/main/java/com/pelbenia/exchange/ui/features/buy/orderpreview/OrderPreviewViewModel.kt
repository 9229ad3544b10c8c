/*
 * Drives the order preview screen of a buy. handleEvent turns UI events into reducers and effect
 * builders from this package, and several of those read currentState and arguments back from this
 * view model. After confirmation and a successful UserAuthenticationResult,
 * onUserAuthenticationSucceed builds the order request and calls the create-order use case on the
 * IO dispatcher. The response either ends in payment processing or detours through two-factor
 * confirmation, or through a Garsavex liveness session whose verdict CheckBiometricStatus polls
 * for; approval re-enters onUserAuthenticationSucceed. createInitialState reads the lateinit
 * arguments, so parseArguments has to run before it.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garsavex.Result
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.SingularEvent
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.exchange.data.usecase.CheckBiometricStatus
import com.pelbenia.exchange.domain.CreateBuyOrderUseCase
import com.pelbenia.exchange.ui.features.buy.orderpreview.OrderPreviewContract.Effect
import com.pelbenia.exchange.ui.features.buy.orderpreview.OrderPreviewContract.Event
import com.pelbenia.exchange.ui.features.buy.orderpreview.OrderPreviewContract.State
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.response.CreateBuyOrderResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.zalmefen.theme.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Parent of the effect builders, state reducers and callbacks in this package: each step of confirming a buy is one of them.
 */
class OrderPreviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val kycApi: KycApi,
    private val exchangeHelper: ExchangeHelper,
    private val exchangeApi: ExchangeApi,
    private val profileManager: ProfileManager,
    private val createBuyOrderUseCase: CreateBuyOrderUseCase,
    private val singularHandler: SingularHandler,
    private val sardineManager: SardineManager,
    private val checkBiometricStatus: CheckBiometricStatus,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle) {

    companion object {
        /**
         * Opened through an ACTION_VIEW intent when the terms link is clicked.
         */
        private const val TERMS_URL = "https://terms.example/terms-and-conditions"

        /** What CheckBiometricStatus polls for: the liveness session of a buy. */
        private const val BIOMETRIC_TYPE_BUY = "buy"
        /**
         * Bundle key under which a two-factor success carries the created order;
         * createBuyOrderResponse reads it back.
         */
        const val EXTRA_DATA_BUY_2FA = "extra_data_buy_2fa"
    }

    /**
     * Internal because effect builders such as TwoFactorPaymentProcessingEffect read it directly
     * when they are invoked.
     */
    internal lateinit var arguments: OrderPreviewFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        // The generated fromBundle takes a Bundle, so the saved state handle is converted first.
        arguments = OrderPreviewFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = State(
        paymentInstrument = arguments.paymentInstrument,
        cryptoCurrency = arguments.cryptoCurrency,
        purchasedFiatAmount = arguments.purchasedFiatAmount,
    )

    /**
     * Any bank account maps to BUY_ACH, whether instant or regular, and every other instrument
     * maps to BUY_CARD. Instant ACH is distinguished only in the Singular event, through
     * request.useInstantAch.
     */
    private val exchangeType
        get() = if (arguments.paymentInstrument is PaymentInstrument.BankAccount) ExchangeType.BUY_ACH else ExchangeType.BUY_CARD

    /**
     * Simple events map straight to an effect or a reducer. A UserAuthenticationResult that did
     * not succeed is dropped and leaves the state as it was.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            Event.BackClicked -> setEffect(BackEffect)
            Event.DismissClicked -> setEffect(DismissEffect)
            Event.ConfirmClicked -> onConfirmClicked()
            // Accepting the instant fee dialog requests authentication through its own effect, not
            // the one onConfirmClicked sends for other payments.
            Event.InstantAchConfirmed -> setEffect(InstantAchAuthenticationRequestEffect)
            Event.CreditInfoClicked -> setEffect(CardFeeInfoEffect)
            Event.NetworkInfoClicked -> setEffect(NetworkFeeInfoEffect)
            Event.SecurityCodeInfoClicked -> setEffect(SecurityCodeInfoEffect)
            Event.TermsAndConditionsClicked ->
                setEffect(ResolveIntentEffect(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL))))
            is Event.TermsChanged -> setState { copy(termsAccepted = event.accepted) }
            is Event.CvvChanged -> setState { copy(cvv = event.cvv) }
            is Event.SegmentedButtonClicked -> setState(SelectAchTypeUpdate(event.achType))
            is Event.UserAuthenticationResult -> if (event.succeeded) onUserAuthenticationSucceed()
            is Event.TwoFactorConfirmationResultReceived -> onTwoFactorConfirmationResultReceived(event.result)
            is Event.GarsavexResultReceived -> onGarsavexResultReceived(event.result)
        }
    }

    /**
     * An expired quote cannot be confirmed any more. Instant ACH first shows what the instant part
     * costs; everything else goes straight to the PIN.
     */
    private fun onConfirmClicked() {
        // Clicks while the state reports confirm as disabled do nothing at all, not even the
        // expiry check.
        if (!currentState.confirmEnabled) return
        // Expiry is checked here and again after authentication, because the quote can run out
        // while the user authenticates.
        if (arguments.quoteResponse.isExpired) {
            setEffect(TimeoutScreenEffect)
            return
        }
        // Both conditions are needed. A card with screenType INSTANT still takes the plain
        // authentication path.
        if (currentState.screenType == AchType.INSTANT && !currentState.isCard) {
            // toPlainString avoids exponent notation: a deposit of 1E+1 shows as "10". A missing
            // instant total shows as an empty string.
            setEffect { Effect.ShowInstantAchConfirmation(arguments.totalFiatAmountInstantAch?.depositInstant?.toPlainString().orEmpty()) }
        } else {
            setEffect(ConfirmAuthenticationRequestEffect)
        }
    }

    /**
     * The deposit is what the user pays: the regular total, or for instant ACH the instant and
     * regular parts together.
     */
    private suspend fun createRequest(): CreateExchangeOrderRequest {
        // The receive address is resolved once and used by both instrument branches.
        val destination = exchangeHelper.receiveAddress(arguments.cryptoCurrency)
        val instrument = currentState.paymentInstrument
        // Cards always deposit totalFiatAmountRegularAch and send the CVV the user typed into
        // state.
        return when (instrument) {
            is PaymentInstrument.Card -> CreateExchangeOrderRequest.createBuyCardOrder(
                quoteId = arguments.quoteResponse.quoteId,
                destination = destination,
                depositQuantity = arguments.totalFiatAmountRegularAch,
                withdrawQuantity = arguments.purchasedCryptoAmount,
                sourceInstrumentId = instrument.id,
                nologCvv = currentState.cvv,
            )
            is PaymentInstrument.BankAccount -> {
                // Taken from state at request time, so it reflects the last segmented button
                // choice.
                val instant = currentState.screenType == AchType.INSTANT
                val pair = arguments.totalFiatAmountInstantAch
                // For example, with depositInstant 2.00 and depositRegular 100.00 the deposit is
                // 102.00. With a regular choice it is totalFiatAmountRegularAch.
                CreateExchangeOrderRequest.createBuyAchOrder(
                    quoteId = arguments.quoteResponse.quoteId,
                    destination = destination,
                    depositQuantity = if (instant && pair != null) pair.depositInstant.add(pair.depositRegular) else arguments.totalFiatAmountRegularAch,
                    withdrawQuantity = arguments.purchasedCryptoAmount,
                    accountId = instrument.id,
                    useInstantAch = instant,
                )
            }
        }
    }

    /**
     * Internal so that UserAuthenticatedCallback can call it once the biometric check approves. It
     * is also reached from a successful UserAuthenticationResult.
     */
    internal fun onUserAuthenticationSucceed() {
        if (arguments.quoteResponse.isExpired) {
            setEffect(TimeoutScreenEffect)
            return
        }
        // Loading starts before the coroutine and is cleared before the response is branched on,
        // so every branch starts with loading off.
        setState(StartOrderCreationLoadingUpdate)
        viewModelScope.launch(Dispatchers.IO) {
            // A failure in submitData is swallowed, so the order is still created.
            runCatching { sardineManager.submitData() }
            val request = createRequest()
            // The use case receives BUY_ACH or BUY_CARD from exchangeType.
            val response = createBuyOrderUseCase(exchangeType, request)
            setState(StopOrderCreationLoadingUpdate)
            when (response) {
                is ApiResponse.Success -> onOrderCreated(response.data, request)
                is ApiResponse.Error.Api.TwoFactorRequired ->
                    setEffect(TwoFactorVerificationEffect(response, request to exchangeType, this@OrderPreviewViewModel, exchangeType, request))
                is ApiResponse.Error.Api.LivenessCheckLimitExceeded -> setEffect(PaymentProcessingEffect(this@OrderPreviewViewModel))
                is ApiResponse.Error.Api.AccessDenied -> {
                    // The profile is refreshed before the access denied effect is shown.
                    profileManager.updateProfile()
                    setEffect(AccessDeniedEffect)
                }
                is ApiResponse.Error.Api -> when (response.code) {
                    // The server wants to see the user before it lets this buy through.
                    "1001" -> requestLivenessCheck()
                    "101" -> {
                        // Code "101" is handled exactly like the AccessDenied response.
                        profileManager.updateProfile()
                        setEffect(AccessDeniedEffect)
                    }
                    else -> setEffect { PelbeNiaUiEffect.ShowError(response.message) }
                }
                is ApiResponse.Error.Internal -> setEffect(InternalErrorEffect(response))
            }
        }
    }

    private fun onOrderCreated(data: CreateBuyOrderResponse, request: CreateExchangeOrderRequest) {
        // The trade is logged with INSTANT_ACH when the request asked for it. baseCurrencyAmount
        // is the full deposit, including the instant part.
        singularHandler.logEvent(
            SingularEvent.Trade(
                purchaseId = data.paymentReference,
                exchangeType = if (request.useInstantAch) ExchangeType.INSTANT_ACH else exchangeType,
                assetType = arguments.cryptoCurrency,
                baseCurrencyAmount = request.depositQuantity,
                receivingAmount = arguments.networkFee,
            )
        )
        // Transactions are refreshed before the processing effect, so the next screen can find the
        // new order.
        exchangeHelper.updateExchangeTransactions()
        setEffect(OrderCreatedPaymentProcessingEffect(data, this))
    }

    /**
     * Reached from the API code "1001" and from a two-factor result that asks for a liveness
     * check.
     */
    private fun requestLivenessCheck() {
        viewModelScope.launch(Dispatchers.IO) {
            // A success without a session is no session.
            val response = when (val result = kycApi.getGarsavexSessionForLivenessCheck(arguments.quoteResponse)) {
                is ApiResponse.Success -> result.data?.let { ApiResponse.Success(it) } ?: ApiResponse.Error.Internal()
                is ApiResponse.Error -> result
            }
            // Only a success marks the liveness check as started. The effect is sent either way
            // and carries the error when there is one.
            if (response is ApiResponse.Success) setState(StartLivenessCheckUpdate)
            setEffect(GarsavexSessionEffect(response))
        }
    }

    /**
     * The SDK only says the user went through it; the server's verdict is polled for after.
     */
    private fun onGarsavexResultReceived(result: Result) {
        // The liveness flag is cleared for every status. Any status other than DONE resets the
        // state and stops here.
        setState(StopLivenessCheckUpdate)
        if (result.status != Result.Status.DONE) {
            setState(ResetStateUpdate)
            return
        }
        setState(StartBiometricCheckLoadingUpdate)
        viewModelScope.launch(Dispatchers.IO) {
            // An approved verdict calls onUserAuthenticationSucceed again, which re-checks expiry
            // and creates the order. A decline or an error goes to its own callback.
            checkBiometricStatus(
                quote = arguments.quoteResponse,
                biometricType = BIOMETRIC_TYPE_BUY,
                onApprovedCallback = UserAuthenticatedCallback(this@OrderPreviewViewModel),
                onDeclinedCallback = DeclinedPaymentCallback(this@OrderPreviewViewModel),
                onGenericErrorCallback = BiometricCheckErrorCallback(this@OrderPreviewViewModel),
            )
            // Loading is cleared only once checkBiometricStatus returns.
            setState(StopBiometricCheckLoadingUpdate)
        }
    }

    /**
     * A null result is treated the same as a cancel.
     */
    private fun onTwoFactorConfirmationResultReceived(result: ConfirmTwoFactorActionHandler.Result?) {
        when (result) {
            is ConfirmTwoFactorActionHandler.Result.Success -> {
                // A success whose bundle holds no CreateBuyOrderResponse shows the default error
                // and stops.
                val data = result.bundle.createBuyOrderResponse() ?: return setEffect(DefaultErrorEffect)
                // Unlike onOrderCreated, no Singular trade event is logged on this path.
                exchangeHelper.updateExchangeTransactions()
                setEffect(TwoFactorPaymentProcessingEffect(data, this))
            }
            ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.Requested -> requestLivenessCheck()
            ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.LimitExceeded -> setEffect(PaymentProcessingEffect(this))
            null, ConfirmTwoFactorActionHandler.Result.Canceled -> setState(TwoFactorCanceledResetStateUpdate)
            else -> setEffect(DefaultErrorEffect)
        }
    }

    /**
     * API 33 and up has the typed getParcelable. Older versions use the deprecated untyped call,
     * and the safe cast turns a value of the wrong type into null.
     */
    private fun Bundle.createBuyOrderResponse(): CreateBuyOrderResponse? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(EXTRA_DATA_BUY_2FA, CreateBuyOrderResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(EXTRA_DATA_BUY_2FA) as? CreateBuyOrderResponse
        }
}
