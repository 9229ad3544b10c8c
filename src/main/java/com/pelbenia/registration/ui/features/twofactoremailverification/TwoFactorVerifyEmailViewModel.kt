/*
 * Drives an email confirmation-code screen used while changing the two-factor method. Building the
 * view model requests a code email at once, and a resend repeats that request. A successful
 * request copies the profile into state, and only a resend then shows a code-sent message. Each
 * code edit hides the error and recomputes whether confirm is enabled. Back and dismiss actions
 * become one-shot effects.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification

import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.validators.ConfirmationCodeValidator
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailContract.Effect
import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailContract.Event
import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailContract.State

abstract class TwoFactorVerifyEmailViewModel(
    savedStateHandle: SavedStateHandle,
    protected val twoFactorApi: TwoFactorAuthApi,
    protected val profileManager: ProfileManager,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle),
    TwoFactorVerifyEmailEventHandler {

    init {
        // This runs during construction, after the constructor properties it uses are assigned.
        sendEmailForAuthMethodChange()
    }

    override fun handleEvent(event: Event) {
        // Both supertypes supply handleEvent, so the qualifier picks the handler interface's
        // dispatch.
        super<TwoFactorVerifyEmailEventHandler>.handleEvent(event)
    }

    override fun createInitialState(): State {
        return State()
    }

    override fun onBackClicked() {
        setEffect { Effect.Back }
    }

    override fun onDismissClicked() {
        setEffect { Effect.Dismiss() }
    }

    override fun onCodeChanged(code: String) {
        setState {
            // The error is cleared before validate, so a code that passes the validator enables
            // confirm right away.
            copy(code = code, codeErrorVisible = false).validate()
        }
    }

    override fun onResendEmailClicked() {
        sendEmailForAuthMethodChange {
            setEffect { PelbeNiaUiEffect.ShowInfoRes(R.string.AccountCreation_CodeSent) }
        }
    }

    override fun onSuccessBottomSheetDismissed() {
        setEffect { Effect.Dismiss(12321) }
    }

    private fun sendEmailForAuthMethodChange(onSuccess: () -> Unit = {}) {
        // Start and end states leave the current state unchanged
        callApi(
            { currentState },
            { currentState },
            { twoFactorApi.requestAuthMethodChange() }
        ) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    setState { copy(profile = profileManager.getProfile()) }
                    // This runs only on Success; an Error does nothing, so a failed resend shows
                    // no message.
                    onSuccess()
                }

                is ApiResponse.Error -> {}
            }
        }
    }

    /**
     * Confirm is enabled only when the code passes ConfirmationCodeValidator and no error is
     * visible.
     */
    fun State.validate(): State = copy(
        confirmEnabled = ConfirmationCodeValidator(code) && !codeErrorVisible
    )
}
