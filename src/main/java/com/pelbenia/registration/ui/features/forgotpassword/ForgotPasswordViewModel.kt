package com.pelbenia.registration.ui.features.forgotpassword

import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.validators.EmailValidator
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi

/**
 * Drives the forgot-password screen: keeps the typed email and its validity, and asks
 * RegistrationApi to send a reset email.
 */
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

    override fun onContinueClicked() {
        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { registrationApi.resetPassword(currentState.email) },
            callback = {
                when (it) {
                    is ApiResponse.Success -> {
                        // The email is read when the response arrives, so an edit made during the
                        // request is the value this effect carries.
                        setEffect { ForgotPasswordContract.Effect.EmailSent(currentState.email) }
                    }

                    is ApiResponse.Error.Api -> setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                    is ApiResponse.Error.Internal -> setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
                }
            }
        )
    }

    //region Validation
    private fun validate(state: ForgotPasswordContract.State): ForgotPasswordContract.State {
        return state.copy(continueEnabled = emailValidator(state.email))
    }
    //endregion

}
