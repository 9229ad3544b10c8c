/*
 * Drives the email-verification screen by holding the typed code, its error, paste and loading
 * flags as state, and turning user actions into effects such as dismissing, going back to account
 * creation or showing a success sheet. createInitialState reads the lateinit arguments, so
 * parseArguments must run before it. Each edit, paste or server rejection passes the new state
 * through validate, which recomputes whether confirm is enabled. Submitting the code needs a
 * non-default session. On success the profile is refreshed, the session is marked verified, an
 * event is logged and a timed success sheet is shown.
 */
package com.pelbenia.registration.ui.features.verifyemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalmefen.theme.R
import com.zalmefen.tools.manager.BRClipboardManager
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.SingularEvent
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.validators.ConfirmationCodeValidator
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.RegistrationActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyEmailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileManager: ProfileManager,
    private val registrationApi: RegistrationApi,
    private val singularHandler: SingularHandler,
) : PelbeNiaViewModel<VerifyEmailContract.State, VerifyEmailContract.Event, VerifyEmailContract.Effect>(
    savedStateHandle
),
    VerifyEmailEventHandler {
    /**
     * Reading this before parseArguments has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: VerifyEmailFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = savedStateHandle.toBundle().let { VerifyEmailFragmentArgs.fromBundle(it) }
    }

    override fun createInitialState() = VerifyEmailContract.State(email = arguments.email)

    /**
     * The explicit super qualifier selects VerifyEmailEventHandler's implementation over the base
     * class's.
     */
    override fun handleEvent(event: VerifyEmailContract.Event) = super<VerifyEmailEventHandler>.handleEvent(event)

    override fun onDismissClicked() {
        setEffect { VerifyEmailContract.Effect.Dismiss() }
    }

    override fun onChangeEmailClicked() {
        setEffect { VerifyEmailContract.Effect.BackToCreateAccount }
    }

    override fun onCodeChanged(code: String) {
        // Any edit clears a previous server error and the pasted flag, so validate can enable
        // confirm again for a well-formed code.
        setState { copy(code = code, codeErrorVisible = false, codePasted = false).validate() }
    }

    override fun onAllDigitsEntered() {
        // The session is captured before the request so that its key is reused when the session is
        // marked verified in the callback.
        val initialSession = SessionHolder.getSession()
        // With the default session no request is sent, and only a generic error message is shown.
        if (initialSession.isDefaultSession()) {
            setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
            return
        }
        // loadingVisible is true only while the request runs.
        callApi(startState = { copy(loadingVisible = true) }, endState = { copy(loadingVisible = false) }, action = {
            registrationApi.verifyEmail(currentState.code)
        }, callback = { result ->
            when (result) {
                is ApiResponse.Success -> {
                    profileManager.updateProfile()
                    SessionHolder.updateSession(initialSession.key, SessionState.VERIFIED)
                    singularHandler.logEvent(event = SingularEvent.EmailConfirmed)
                    // The effects are emitted from their own coroutine, so the 2000 ms pause
                    // between showing and hiding the sheet does not hold up the callback.
                    viewModelScope.launch(context = Dispatchers.IO) {
                        setEffect { VerifyEmailContract.Effect.ShowSuccessBottomSheet }
                        delay(timeMillis = 2000)
                        setEffect { VerifyEmailContract.Effect.HideSuccessBottomSheet }
                    }
                }

                is ApiResponse.Error -> setState { copy(codeErrorVisible = true).validate() }

                else -> Unit
            }
        })
    }

    override fun onResendEmailClicked(showConfirmation: Boolean) {
        // Both state lambdas return the current state unchanged, so resending shows no loading
        // indicator.
        callApi(startState = { currentState }, endState = { currentState }, action = {
            registrationApi.resendEmailChallenge()
        }, callback = {
            when (it) {
                is ApiResponse.Success -> {
                    // A successful resend shows the sent message only when showConfirmation is
                    // true. Error and other results change nothing.
                    if (showConfirmation) setEffect {
                        PelbeNiaUiEffect.ShowInfoRes(R.string.AccountCreation_CodeSent)
                    }
                }

                is ApiResponse.Error -> {
                }

                else -> {}
            }
        })
    }

    override fun onPasteClicked() {
        val pastedCode = BRClipboardManager.getClipboard()
        // The clipboard text replaces the whole code and is then validated like typed input.
        setState { copy(code = pastedCode, codeErrorVisible = false, codePasted = true).validate() }
    }

    override fun onSuccessBottomSheetDismissed() {
        // Unlike the plain dismiss, this one carries RESULT_REGISTERED.
        setEffect { VerifyEmailContract.Effect.Dismiss(RegistrationActivity.RESULT_REGISTERED) }
    }

    /**
     * confirmEnabled stays false while a server error is shown, so a rejected code cannot be
     * resubmitted until the user edits or re-pastes it.
     */
    private fun VerifyEmailContract.State.validate(): VerifyEmailContract.State {
        return copy(
            confirmEnabled = ConfirmationCodeValidator(code) && !codeErrorVisible
        )
    }
}
