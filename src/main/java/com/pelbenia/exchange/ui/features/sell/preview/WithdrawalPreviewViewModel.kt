/*
 * Drives the confirm step of a crypto sell, turning UI events into state changes and one-shot
 * effects. Confirming asks the UI to authenticate the user. onUserAuthenticationSucceed then
 * checks the quote's expiry and sends a card or bank-account sell order. On success the order goes
 * to createTransaction, which runs the deposit and reports a PaymentProcessing effect. A
 * two-factor demand hands the request to the UI and resumes through
 * onTwoFactorConfirmationResultReceived. Liveness demands open an SDK session, and its DONE result
 * leads to a biometric check that, when approved, re-runs onUserAuthenticationSucceed from the
 * start.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.SingularEvent
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.data.usecase.CheckBiometricStatus
import com.pelbenia.exchange.domain.CreateSellOrderUseCase
import com.pelbenia.exchange.utils.usecase.ExchangeDepositUseCase
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.garsavex.Result

class WithdrawalPreviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val kycApi: KycApi,
    private val exchangeApi: ExchangeApi,
    private val profileManager: ProfileManager,
    private val singularHandler: SingularHandler,
    private val createSellOrder: CreateSellOrderUseCase,
    private val exchangeDeposit: ExchangeDepositUseCase,
    private val checkBiometricStatus: CheckBiometricStatus,
    private val sardineManager: SardineManager,
) : PelbeNiaViewModel<WithdrawalPreviewContract.State, WithdrawalPreviewContract.Event, WithdrawalPreviewContract.Effect>(savedStateHandle),
    WithdrawalPreviewEventHandler {

    /**
     * Set only by parseArguments. createInitialState reads it, so it depends on parseArguments
     * having run first; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: WithdrawalPreviewFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = WithdrawalPreviewFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    /**
     * Seeds the state from the navigation arguments. Confirm enablement is not set here; it
     * changes only through validate or the API error branch.
     */
    override fun createInitialState(): WithdrawalPreviewContract.State {
        return WithdrawalPreviewContract.State(
            fiatCurrency = arguments.fiatCurrency,
            cryptoCurrency = arguments.cryptoCurrency,
            cryptoAmount = arguments.cryptoAmount,
            quoteResponse = arguments.quoteResponse,
            paymentInstrument = arguments.paymentInstrument
        )
    }

    override fun onBackClicked() {
        setEffect { WithdrawalPreviewContract.Effect.Back }
    }

    override fun onDismissClicked() {
        setEffect { WithdrawalPreviewContract.Effect.Dismiss }
    }

    /**
     * Confirm does not send anything itself. The order is sent only from
     * onUserAuthenticationSucceed.
     */
    override fun onConfirmClicked() {
        setEffect { WithdrawalPreviewContract.Effect.RequestUserAuthentication }
    }

    override fun onTermsAndConditionsClicked() {
        val uriString = "https://terms.example/terms-and-conditions"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        // The view intent is emitted as an effect, so opening it is left to the UI layer.
        setEffect { PelbeNiaUiEffect.ResolveIntent(intent) }
    }

    override fun onUserAuthenticationSucceed() {
        // Throws IllegalArgumentException when the state has no quote, so this step requires a
        // quote from the arguments.
        val quoteResponse = requireNotNull(currentState.quoteResponse)

        // An expired quote stops the flow before any network call. The order is never sent with a
        // stale quote id.
        if (quoteResponse.isExpired) {
            setEffect { WithdrawalPreviewContract.Effect.TimeoutScreen }
            return
        }

        // These are captured when the user authenticates and then sent unchanged: the crypto
        // amount is deposited, the total fiat amount withdrawn.
        val cryptoAmount = currentState.cryptoAmount
        val totalFiatAmount = currentState.totalFiatAmount

        // The start and end states wrap the call in a full-screen loader. The action returns the
        // order response paired with the request and the quote type. The callback receives that
        // pair as extra, so extra.first is the request and extra.second is the order type.
        callApi2(
            startState = {
                copy(fullScreenLoadingIndicator = true)
            },
            endState = {
                copy(fullScreenLoadingIndicator = false)
            },
            action = {
                sardineManager.submitData()
                val request = when (val paymentInstrument = currentState.paymentInstrument) {
                    is PaymentInstrument.Card -> CreateExchangeOrderRequest.createSellCardOrder(
                        quoteId = quoteResponse.quoteId,
                        depositQuantity = cryptoAmount,
                        withdrawQuantity = totalFiatAmount,
                        paymentInstrumentId = paymentInstrument.id
                    )

                    is PaymentInstrument.BankAccount -> CreateExchangeOrderRequest.createSellAchOrder(
                        quoteId = quoteResponse.quoteId,
                        depositQuantity = cryptoAmount,
                        withdrawQuantity = totalFiatAmount,
                        accountId = paymentInstrument.id
                    )
                }
                createSellOrder(quoteResponse.type, request) to (request to quoteResponse.type)
            },
            callback = { response, extra ->
                when (response) {
                    is ApiResponse.Success -> {
                        // requireNotNull throws if the success carries no data. The cast throws
                        // ClassCastException if the data is another type.
                        val response = requireNotNull(response.data) as CreateSwapSellOrderResponse
                        createTransaction(response)

                        singularHandler.logEvent(
                            SingularEvent.Trade(
                                purchaseId = response.exchangeId,
                                exchangeType = extra.second,
                                assetType = currentState.cryptoCurrency,
                                baseCurrencyAmount = extra.first.depositQuantity,
                                receivingAmount = currentState.extraFeeValue
                            )
                        )
                    }

                    is ApiResponse.Error.Internal -> {
                        // Internal errors carry a string resource id, so the resource-based error
                        // effect is used.
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(response.message) }
                    }

                    is ApiResponse.Error.Api.TwoFactorRequired -> {
                        // The auth type is passed to the UI with the handler, next to the
                        // unchanged request and order type sent in this call.
                        val message = response.authType
                        val request = extra.first
                        val orderType = extra.second

                        val twoFAHandler = WithdrawalPreviewTwoFactorHandler(
                            exchangeType = orderType,
                            request = request
                        )

                        setEffect {
                            WithdrawalPreviewContract.Effect.TwoFactorVerification(
                                twoFAHandler,
                                message
                            )
                        }
                    }

                    is ApiResponse.Error.Api.LivenessCheckLimitExceeded -> {
                        // The more specific error branches sit above the general
                        // ApiResponse.Error.Api branch, since a when takes its first matching
                        // branch. A limit-exceeded result goes to the processing screen with no
                        // exchange id.
                        setEffect {
                            WithdrawalPreviewContract.Effect.PaymentProcessing(
                                null,
                                currentState.paymentInstrument,
                                LivenessCheckStatus.LIMIT_EXCEEDED
                            )
                        }
                    }

                    is ApiResponse.Error.Api -> {
                        // Runs before the code check, so the confirm button stays disabled for
                        // every API error code, including those that start a liveness check.
                        setState {
                            copy(confirmButtonEnabled = false)
                        }
                        // Matched as strings. "101" refreshes the profile and shows access denied.
                        // "1001" and "1002" both start the liveness check. Each of these returns
                        // early, which skips the PaymentProcessing effect below.
                        when (response.code) {
                            "101" -> {
                                profileManager.updateProfile()
                                setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_accessDenied) }
                                return@callApi2
                            }

                            "1001" -> {
                                onGarsavexLivenessCheckRequested()
                                return@callApi2
                            }

                            "1002" -> {
                                onGarsavexLivenessCheckRequested()
                                return@callApi2
                            }
                        }

                        // Any other API error code, or none, shows the processing screen without
                        // an exchange id or liveness status.
                        setEffect {
                            WithdrawalPreviewContract.Effect.PaymentProcessing(
                                null,
                                currentState.paymentInstrument,
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onTermsChanged(accepted: Boolean) {
        // The copy goes through validate, so confirm enablement always mirrors the checkbox.
        // Checking it enables confirm, and unchecking disables it.
        setState { validate(copy(termsAccepted = accepted)) }
    }

    override fun onGarsavexResultReceived(event: WithdrawalPreviewContract.Event.OnGarsavexResultReceived) {
        // Without a quote the Garsavex result is ignored.
        val quote = currentState.quoteResponse ?: return
        // Only DONE continues to the biometric check. Every other status ends with the default
        // error message.
        when (event.result.status) {
            Result.Status.DONE -> checkBiometricStatus(quote)
            else -> setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
        }
    }

    override fun onTwoFactorConfirmationResultReceived(event: WithdrawalPreviewContract.Event.TwoFactorConfirmationResultReceived) {
        // Only a Success result resumes the sell. Its bundle is expected to hold the order
        // response under TWO_FACTOR_CONFIRMATION_DATA.
        when (val result = event.result) {
            is ConfirmTwoFactorActionHandler.Result.Success -> {
                val bundle = result.bundle
                // The typed getParcelable overload exists only from API 33
                val exchangeData = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(TWO_FACTOR_CONFIRMATION_DATA, CreateSwapSellOrderResponse::class.java)
                } else {
                    // The untyped overload plus a safe cast yields null for a missing or
                    // differently typed value.
                    bundle.getParcelable<Parcelable>(TWO_FACTOR_CONFIRMATION_DATA) as? CreateSwapSellOrderResponse
                }
                // With no order response in the bundle, no deposit is started and nothing is
                // shown.
                exchangeData?.let { exchangeData ->
                    createTransaction(exchangeData)
                }
            }

            is ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.LimitExceeded -> {
                setEffect {
                    WithdrawalPreviewContract.Effect.PaymentProcessing(
                        null,
                        currentState.paymentInstrument,
                        LivenessCheckStatus.LIMIT_EXCEEDED
                    )
                }
            }

            is ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.Requested,
            is ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.Failed,
                -> onGarsavexLivenessCheckRequested()

            else -> Log.d("Sell", "Sell - 2FA failed, reason: ${result?.toString()}")
        }
    }

    /**
     * The four-argument call inside resolves to the injected use case, not to this one-parameter
     * method. Approval re-enters onUserAuthenticationSucceed, which repeats the expiry check and
     * sends a fresh order.
     */
    private fun checkBiometricStatus(quote: QuoteResponse) {
        callApi(
            startState = { copy(fullScreenLoadingIndicator = true) },
            endState = { copy(fullScreenLoadingIndicator = false) },
            action = {
                checkBiometricStatus(quote, "sell", onApprovedCallback = {
                    onUserAuthenticationSucceed()
                }, onDeclinedCallback = {
                    setEffect {
                        // A declined check goes to the processing screen with DECLINED and no
                        // exchange id.
                        WithdrawalPreviewContract.Effect.PaymentProcessing(
                            null,
                            currentState.paymentInstrument,
                            LivenessCheckStatus.DECLINED
                        )
                    }
                }, onGenericErrorCallback = {
                    setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
                })
            })
    }

    /**
     * The confirm button is enabled exactly when the terms are accepted. For example,
     * termsAccepted = true gives confirmButtonEnabled = true.
     */
    private fun validate(state: WithdrawalPreviewContract.State): WithdrawalPreviewContract.State {
        return state.copy(confirmButtonEnabled = state.termsAccepted)
    }

    private fun onGarsavexLivenessCheckRequested() {
        // With no quote it returns silently, and no session is requested.
        val quoteResponse = currentState.quoteResponse ?: return

        callApi(
            startState = { copy(fullScreenLoadingIndicator = true) },
            endState = { copy(fullScreenLoadingIndicator = false) },
            action = { kycApi.getGarsavexSessionForLivenessCheck(quoteResponse) },
            callback = { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // requireNotNull throws if the session response has no data. The session
                        // URL is handed to the UI to launch the SDK.
                        setEffect {
                            WithdrawalPreviewContract.Effect.OpenGarsavexSdk(
                                requireNotNull(response.data).url
                            )
                        }
                    }

                    is ApiResponse.Error.Api -> setEffect { PelbeNiaUiEffect.ShowError(response.message) }
                    is ApiResponse.Error.Internal -> setEffect { PelbeNiaUiEffect.ShowErrorRes(response.message) }
                }
            }
        )
    }

    /**
     * Called after a direct order success and after a successful two-factor confirmation. Both
     * paths feed the same deposit step.
     */
    fun createTransaction(order: CreateSwapSellOrderResponse) {
        callApi(
            startState = { copy(fullScreenLoadingIndicator = true) },
            endState = { copy(fullScreenLoadingIndicator = false) },
            action = { exchangeDeposit(order) },
            callback = {
                when (it) {
                    is ExchangeDepositUseCase.Result.AddressNotValid,
                    is ExchangeDepositUseCase.Result.TransferAttributesNotValid,
                    is ExchangeDepositUseCase.Result.TransferNotCreated,
                    is ExchangeDepositUseCase.Result.UserNotAuthenticated,
                        -> setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }

                    is ExchangeDepositUseCase.Result.DepositProcessing -> setEffect {
                        // Only DepositProcessing passes the exchange id to the processing screen.
                        WithdrawalPreviewContract.Effect.PaymentProcessing(
                            order.exchangeId,
                            currentState.paymentInstrument
                        )
                    }

                    is ExchangeDepositUseCase.Result.FeeError -> setEffect { PelbeNiaUiEffect.ShowError(it.error) }

                    is ExchangeDepositUseCase.Result.DepositFailed -> setEffect {
                        // A failed deposit opens the same screen with a null exchange id. FeeError
                        // instead shows the use case's own error text.
                        WithdrawalPreviewContract.Effect.PaymentProcessing(
                            null,
                            currentState.paymentInstrument
                        )
                    }
                }
            }
        )
    }

    companion object {
        /**
         * The bundle key that onTwoFactorConfirmationResultReceived reads the order response from.
         */
        const val TWO_FACTOR_CONFIRMATION_DATA = "sell_2f_verification_data"
    }
}
