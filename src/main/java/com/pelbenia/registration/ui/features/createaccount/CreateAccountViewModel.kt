/*
 * Runs the create-account form: each field change writes into the state and recomputes nextEnabled
 * through validate, while error flags are set only when Next is pressed. onNextClicked checks
 * email format, password rules and matching confirmation, stores all three flags, and only if all
 * pass starts registration on the IO dispatcher with a token from TokenHolder. A successful
 * response records the new session, refreshes the profile and logs an event, then routes to either
 * the update-app or the verify-email screen. Navigation, links and error messages leave the view
 * model as effects rather than direct calls.
 */
package com.pelbenia.registration.ui.features.createaccount

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.zalmefen.theme.R
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import com.platform.tools.TokenHolder
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.SingularEvent
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.validators.EmailValidator
import com.pelbenia.common.utils.validators.PasswordValidator
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.utils.RegistrationUtils
import com.pelbenia.registration.utils.UpdateAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateAccountViewModel(
    private val registrationApi: RegistrationApi,
    private val registrationUtils: RegistrationUtils,
    private val profileManager: ProfileManager,
    private val singularHandler: SingularHandler,
    private val updateAppManager: UpdateAppManager
) : PelbeNiaViewModel<CreateAccountContract.State, CreateAccountContract.Event, CreateAccountContract.Effect>(),
    CreateAccountEventHandler {

    private val passwordValidator = PasswordValidator
    private val emailValidator = EmailValidator

    override fun createInitialState() = CreateAccountContract.State()

    override fun onEmailChanged(email: String) {
        // Changing the email does not clear emailError; that flag is only rewritten on the next
        // onNextClicked.
        setState { copy(email = email).validate() }
    }

    override fun onTermsCheckboxChanged(isChecked: Boolean) {
        setState { copy(termsEnabled = isChecked).validate() }
    }

    override fun onPasswordChanged(password: String) {
        // editing a password field resets both password errors
        val clearErrors = currentState.password != password
        setState {
            copy(
                password = password,
                passwordError = if (clearErrors) false else currentState.passwordError,
                passwordConfirmError = if (clearErrors) false else currentState.passwordConfirmError,
            ).validate()
        }
    }

    override fun onPasswordConfirmChanged(password: String) {
        // Mirrors onPasswordChanged; a confirm edit clears both flags too, since a mismatch
        // involves both fields.
        val clearErrors = currentState.passwordConfirm != password
        setState {
            copy(
                passwordConfirm = password,
                passwordError = if (clearErrors) false else currentState.passwordError,
                passwordConfirmError = if (clearErrors) false else currentState.passwordConfirmError,
            ).validate()
        }
    }

    override fun onPromotionsClicked(isChecked: Boolean) {
        // No validate here, because promotionsEnabled plays no part in nextEnabled.
        setState { copy(promotionsEnabled = isChecked) }
    }

    override fun onSkipClicked() {
        setEffect { CreateAccountContract.Effect.Dismiss }
    }

    override fun onTermsClicked() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://info.appvendor.example/terms-and-conditions")
        )
        // The view model only builds the intent; the UI layer handling this effect has to resolve
        // and start it.
        setEffect { PelbeNiaUiEffect.ResolveIntent(intent) }
    }

    override fun onSignInClicked() {
        setEffect { CreateAccountContract.Effect.GoToSignIn }
    }

    override fun onNextClicked() {
        // All three flags are written even when false, so a successful check also removes errors
        // left from an earlier press; password "abc" with confirm "abd" gives only
        // passwordConfirmError.
        val emailError = !emailValidator(currentState.email)
        val passwordError = !passwordValidator(currentState.password)
        val passwordConfirmError = currentState.password != currentState.passwordConfirm
        setState { copy(emailError = emailError, passwordError = passwordError, passwordConfirmError = passwordConfirmError) }
        // Any failed check stops here, before a token is fetched or any request is sent.
        if (emailError || passwordError || passwordConfirmError) return
        viewModelScope.launch(Dispatchers.IO) {
            val token = TokenHolder.retrieveToken()
            // A null or blank token shows the default error and sends no request.
            if (token.isNullOrBlank()) {
                setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
                return@launch
            }
            // Passes reducers that set and clear loadingVisible, the request itself, and a handler
            // for the response.
            callApi(
                { copy(loadingVisible = true) },
                { copy(loadingVisible = false) },
                {
                    // Email, password and promotions come from currentState when this lambda runs,
                    // and the same email and token also build the request headers.
                    registrationApi.register(
                        currentState.email,
                        currentState.password,
                        token,
                        currentState.promotionsEnabled,
                        registrationUtils.getAssociateRequestHeaders(currentState.email, token)
                    )
                },
                {
                    when (it) {
                        is ApiResponse.Success -> {
                            // The session key is stored as CREATED before the profile refresh and
                            // event logging that follow.
                            SessionHolder.updateSession(it.data!!.sessionKey, SessionState.CREATED)
                            profileManager.updateProfile()
                            singularHandler.logEvent(SingularEvent.AccountCreated)
                            setEffect {
                                // Both destinations carry the email; the update route also carries
                                // whether the update is forced.
                                if (updateAppManager.appUpdateRequired()) {
                                    CreateAccountContract.Effect.GoToUpdateApp(updateAppManager.isForceUpdate, currentState.email)
                                } else {
                                    CreateAccountContract.Effect.GoToVerifyEmail(currentState.email)
                                }
                            }
                        }
                        is ApiResponse.Error.Api -> setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                        is ApiResponse.Error.Internal -> setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
                    }
                }
            )
        }
    }

    /**
     * Needs accepted terms and three non-empty fields, for example a 1-character password enables
     * Next; format rules are left to onNextClicked.
     */
    private fun CreateAccountContract.State.validate() =
        copy(nextEnabled = termsEnabled && email.isNotEmpty() && password.isNotEmpty() && passwordConfirm.isNotEmpty())

}
