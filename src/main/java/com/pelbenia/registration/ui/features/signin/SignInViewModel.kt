/*
 * Drives the sign-in screen. Email and password edits revalidate the state that enables Continue,
 * and Continue reads a captcha token, calls the sign-in API through callApi and routes the
 * response. A success stores the session as verified and loads the profile. A two-factor
 * requirement hands the UI a handler, and the confirmation result returns through
 * onTwoFactorConfirmationResultReceived. Profile loading ends either in an app-update prompt or in
 * an exchange data refresh and a signed-in dismissal, and loadingVisible, switched on by callApi's
 * start state, is cleared on each error or profile outcome.
 */
package com.pelbenia.registration.ui.features.signin

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zalmefen.theme.R
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import com.platform.tools.TokenHolder
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.validators.EmailValidator
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.RegistrationActivity
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.pelbenia.registration.utils.RegistrationUtils
import com.pelbenia.registration.utils.UpdateAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInViewModel(
    private val registrationApi: RegistrationApi,
    private val registrationUtils: RegistrationUtils,
    private val profileManager: ProfileManager,
    private val updateAppManager: UpdateAppManager,
    private val exchangeTransactionsFetcher: ExchangeTransactionsFetcher
) : PelbeNiaViewModel<SignInContract.State, SignInContract.Event, SignInContract.Effect>(),
    SignInEventHandler {

    private val emailValidator = EmailValidator

    /**
     * Uses SignInEventHandler's implementation of handleEvent rather than the base view model's.
     */
    override fun handleEvent(event: SignInContract.Event) = super<SignInEventHandler>.handleEvent(event)

    override fun createInitialState() = SignInContract.State()

    override fun onContinueClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = TokenHolder.retrieveToken()

            // A null or blank token stops here before callApi, so loadingVisible is never switched
            // on and only the default error is shown.
            if (token.isNullOrBlank()) {
                setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
                return@launch
            }

            // The same token is sent both as the captcha and as the twoFactorToken for the request
            // headers.
            callApi(
                startState = { copy(loadingVisible = true) },
                action = {
                    registrationApi.signIn(
                        email = currentState.email,
                        password = currentState.password,
                        captcha = token,
                        headers = registrationUtils.getAssociateRequestHeaders(
                            email = currentState.email,
                            twoFactorToken = token
                        )
                    )
                },
                callback = { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // requireNotNull throws if a success carries no data. The session is
                            // marked VERIFIED before the profile loads, and updateProfile's
                            // onError clears it again.
                            SessionHolder.updateSession(requireNotNull(response.data).sessionKey, SessionState.VERIFIED)
                            updateProfile()
                        }
                        is ApiResponse.Error.Api -> {
                            // On this path loadingVisible stays true. The spinner remains until
                            // onTwoFactorConfirmationResultReceived either loads the profile or
                            // resets the flag.
                            if (response is ApiResponse.Error.Api.TwoFactorRequired) {
                                // The handler keeps the email, password and token from this
                                // attempt for the two-factor step.
                                setEffect {
                                    SignInContract.Effect.TwoFactorVerification(
                                        email = currentState.email,
                                        authType = response.authType,
                                        handler = SignInTwoFactorHandler(
                                            email = currentState.email,
                                            password = currentState.password,
                                            token = token
                                        )
                                    )
                                }
                            } else {
                                // Api errors carry message text, so ShowError is used here.
                                setState { currentState.copy(loadingVisible = false) }
                                setEffect { PelbeNiaUiEffect.ShowError(response.message) }
                            }
                        }
                        is ApiResponse.Error.Internal -> {
                            // Internal errors are shown through ShowErrorRes, unlike the ShowError
                            // used for Api errors above.
                            setState { currentState.copy(loadingVisible = false) }
                            setEffect { PelbeNiaUiEffect.ShowErrorRes(response.message) }
                        }
                    }
                }
            )
        }
    }

    override fun onCreateAccountClicked() = setEffect { SignInContract.Effect.GoToCreateAccount }

    override fun onForgotPasswordClicked() = setEffect { SignInContract.Effect.GoToForgotPassword }

    override fun onSkipClicked() = setEffect {
        SignInContract.Effect.Dismiss(RegistrationActivity.RESULT_SIGN_IN_SKIPPED)
    }

    /**
     * Email and password share validate, so a change to either recomputes continueEnabled.
     */
    override fun onEmailChanged(email: String) {
        // State is revalidated on every change, so continueEnabled always reflects both current
        // fields.
        setState { validate(copy(email = email)) }
    }

    override fun onPasswordChanged(password: String) {
        setState { validate(copy(password = password)) }
    }

    override fun onTwoFactorConfirmationResultReceived(event: SignInContract.Event.TwoFactorConfirmationResultReceived) {
        // Any result other than Success, including a null result, takes the failure branch and
        // ends the spinner.
        if (event.result is ConfirmTwoFactorActionHandler.Result.Success) {
            updateProfile()
        } else {
            setState { currentState.copy(loadingVisible = false) }
            setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
            // Logs the result's toString, or "null" when there is no result.
            Log.d("Sign in", "Sign in - 2FA failed, reason: ${event.result?.toString()}")
        }
    }

    /**
     * Both callbacks reset loadingVisible, so every sign-in path that gets this far ends the spinner
     * here.
     */
    private fun updateProfile() {
        // Runs after either a direct sign-in success or a confirmed two-factor step.
        profileManager.updateProfileWithCallback(
            onSuccess = {
                setState { currentState.copy(loadingVisible = false) }
                if (updateAppManager.appUpdateRequired()) {
                    // When an update is required, the screen is not dismissed and exchange data is
                    // not refreshed.
                    setEffect { SignInContract.Effect.AppUpdate(updateAppManager.isForceUpdate) }
                } else {
                    // Exchange data is refreshed only when a signed-in dismissal follows.
                    exchangeTransactionsFetcher.refreshData()
                    setEffect { SignInContract.Effect.Dismiss(RegistrationActivity.RESULT_SIGNED_IN) }
                }
            },
            onError = {
                SessionHolder.clear()
                setState { currentState.copy(loadingVisible = false) }
                setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
            }
        )
    }

    /**
     * continueEnabled needs an email accepted by emailValidator and any non-empty password. For
     * example, a valid email with "" gives false, while a single space as the password counts as
     * non-empty and gives true.
     */
    private fun validate(state: SignInContract.State) = state.copy(
        continueEnabled = emailValidator(state.email) && state.password.isNotEmpty()
    )
}
