/*
 * Runs the forgot-password screen: each email edit is copied into state and re-checked to decide
 * whether continue is enabled, and continue sends a password-reset request through
 * RegistrationApi. callApi is given a state change that shows loading, one that hides it, the
 * request itself and a callback. The callback turns a success into an EmailSent effect and each
 * error kind into its own error effect. Back emits GoBack.
 */
package com.pelbenia.registration.ui.features.forgotpassword

import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.validators.EmailValidator
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi

class ForgotPasswordViewModel(
    private val registrationApi: RegistrationApi,
) : PelbeNiaViewModel<ForgotPasswordContract.State, ForgotPasswordContract.Event, ForgotPasswordContract.Effect>(),
    ForgotPasswordEventHandler {
    private val emailValidator = EmailValidator

    override fun createInitialState(): ForgotPasswordContract.State = ForgotPasswordContract.State()

    override fun onBackClicked() {
        setEffect { ForgotPasswordContract.Effect.GoBack }
    }

    override fun onSuccessBottomSheetDismissed() {

    }

    override fun onEmailChanged(email: String) {
        // Validity is recomputed on every edit, so continueEnabled always matches the email held in
        // state.
        setState { validate(copy(email = email)) }
    }

    /**
     * The email is taken from the current state, so a request can be sent even when
     * continueEnabled is false if the view lets the click through.
     */
    override fun onContinueClicked() {
        val email = currentState.email
        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { registrationApi.resetPassword(email) },
            callback = {
                when (it) {
                    is ApiResponse.Success -> {
                        // The email is read when the request starts, so this effect carries the
                        // address the reset email was sent to.
                        setEffect { ForgotPasswordContract.Effect.EmailSent(email) }
                    }

                    is ApiResponse.Error.Api -> setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                    is ApiResponse.Error.Internal -> setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
                }
            }
        )
    }

    //region Validation
    private fun validate(state: ForgotPasswordContract.State): ForgotPasswordContract.State {
        // continueEnabled is exactly the validator's verdict on the whole email, so clearing the
        // field or making it invalid turns continue off again.
        return state.copy(continueEnabled = emailValidator(state.email))
    }
    //endregion

}
