/*
 * Drives the reset-password screen: edits to either password field update state and recompute
 * whether continue is enabled, and the continue action validates both fields before calling the
 * registration API. The reset code comes from navigation arguments, so parseArguments must run
 * before createInitialState reads them. API results become UI effects: a timed success sheet, a
 * two-factor verification request, or an error message. Dismissing the success sheet or a
 * successful two-factor result both lead to sign-in.
 */
package com.pelbenia.registration.ui.features.resetpassword

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalmefen.theme.R
import com.platform.tools.TokenHolder
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.validators.PasswordValidator
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val registrationApi: RegistrationApi
) : PelbeNiaViewModel<ResetPasswordContract.State, ResetPasswordContract.Event, ResetPasswordContract.Effect>(
    savedStateHandle
), ResetPasswordEventHandler {

    /**
     * Reading this before parseArguments has filled it throws, which is why the initial state
     * depends on parsing order.
     */
    private lateinit var arguments: ResetPasswordFragmentArgs

    private val passwordValidator = PasswordValidator

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = ResetPasswordFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    /**
     * Only the code comes from arguments; every other state field keeps its default, so continue
     * starts from whatever the state type declares.
     */
    override fun createInitialState(): ResetPasswordContract.State = ResetPasswordContract.State(
        code = arguments.code
    )

    /**
     * Each edit recomputes continueEnabled through validate.
     */
    override fun onPasswordChanged(password: String) {
        setState {
            validate(copy(password = password))
        }
    }

    /**
     * Follows the same path as the password field, so either edit can flip continueEnabled.
     */
    override fun onPasswordConfirmChanged(password: String) {
        setState {
            validate(copy(passwordConfirm = password))
        }
    }

    override fun onSuccessBottomSheetDismissed() {
        setEffect { ResetPasswordContract.Effect.GoToSignIn }
    }

    override fun onContinueClicked() {
        // The validator checks only the password; the confirmation is checked only for exact
        // equality with it.
        val isPasswordValid = passwordValidator.invoke(currentState.password)
        val doPasswordsMatch = currentState.password == currentState.passwordConfirm

        if (isPasswordValid && doPasswordsMatch) {
            viewModelScope.launch(Dispatchers.IO) {
                // A missing or blank token shows the default error and skips the request, so the
                // loading flag is never raised.
                if (TokenHolder.retrieveToken().isNullOrBlank()) {
                    setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
                    return@launch
                }

                // The loading flag is raised before the request and cleared after it, and the
                // callback maps each response type to one effect.
                callApi(
                    startState = { copy(loadingVisible = true) },
                    endState = { copy(loadingVisible = false) },
                    action = { registrationApi.setPassword(currentState.code, currentState.password) },
                    callback = { response ->
                        when (response) {
                            // show the success sheet for two seconds, then hide it
                            is ApiResponse.Success ->
                                viewModelScope.launch(Dispatchers.IO) {
                                    setEffect { ResetPasswordContract.Effect.ShowSuccessBottomSheet }
                                    // The success sheet stays up for 2000 ms in its own coroutine,
                                    // so the callback returns without waiting.
                                    delay(2000)
                                    setEffect { ResetPasswordContract.Effect.HideSuccessBottomSheet }
                                }

                            is ApiResponse.Error.Api ->
                                setEffect {
                                    // TwoFactorRequired is matched before the general case, so
                                    // only it opens verification, with a handler holding the
                                    // current code and password; other API errors show the server
                                    // message.
                                    when (response) {
                                        is ApiResponse.Error.Api.TwoFactorRequired ->
                                            ResetPasswordContract.Effect.TwoFactorVerification(
                                                email = arguments.email,
                                                authType = response.authType,
                                                handler = ResetPasswordTwoFactorHandler(
                                                    code = currentState.code,
                                                    password = currentState.password
                                                )
                                            )

                                        else -> PelbeNiaUiEffect.ShowError(response.message)
                                    }
                                }

                            is ApiResponse.Error.Internal ->
                                setEffect { PelbeNiaUiEffect.ShowErrorRes(response.message) }
                        }
                    }
                )
            }
        } else {
            // Both flags are written at once, so a valid password with a mismatched confirmation
            // gives passwordError false and passwordConfirmError true.
            setState {
                copy(
                    passwordError = !isPasswordValid,
                    passwordConfirmError = !doPasswordsMatch,
                )
            }
        }
    }

    override fun onTwoFactorConfirmationResultReceived(event: ResetPasswordContract.Event.TwoFactorConfirmationResultReceived) {
        // Any result other than success is only logged; the user stays on this screen with no
        // effect sent.
        if (event.result is ConfirmTwoFactorActionHandler.Result.Success)
            setEffect { ResetPasswordContract.Effect.GoToSignIn }
        else
            Log.d("Reset password", "Reset password - 2FA failed, reason: ${event.result}")
    }

    /**
     * This checks only that both fields are non-empty, so "a" and "b" enable continue; the real
     * checks happen on click.
     */
    private fun validate(state: ResetPasswordContract.State) =
        state.copy(continueEnabled = state.password.isNotEmpty() && state.passwordConfirm.isNotEmpty())
}
