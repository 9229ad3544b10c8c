/*
 * Drives the screen where the user confirms a sensitive action with a two-factor code, reading the
 * auth type, email and result handler from the navigation arguments. For email-based auth, a
 * challenge is requested as soon as the view model is built and can be requested again on demand.
 * When every digit has been entered, the handler checks the code through callApi. The outcome is
 * then posted back to the caller under the handler's request key and mapped to a UI effect. Back
 * and dismiss report a cancellation under that same key.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaUiEffect.ShowError
import com.pelbenia.common.ui.base.PelbeNiaUiEffect.ShowErrorRes
import com.pelbenia.common.ui.base.PelbeNiaUiEffect.ShowInfoRes
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.SpannableHelper
import com.pelbenia.common.utils.TAG
import com.pelbenia.common.utils.toBundle
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionContract.Effect
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionContract.State
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DKodein

class ConfirmTwoFactorActionViewModel(
    savedStateHandle: SavedStateHandle,
    private val appContextProvider: AppContextProvider,
    private val injector: DKodein,
    private val twoFactorApi: TwoFactorAuthApi,
    private val profileManager: ProfileManager
) : PelbeNiaViewModel<ConfirmTwoFactorActionContract.State, ConfirmTwoFactorActionContract.Event, ConfirmTwoFactorActionContract.Effect>(
    savedStateHandle
),
    ConfirmTwoFactorActionEventHandler {

    /**
     * Assigned only by parseArguments; createInitialState, the handler getter and the init block
     * all read it, so it must be set before any of them runs.
     */
    lateinit var arguments: ConfirmTwoFactorActionFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = ConfirmTwoFactorActionFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = State(authType = arguments.authType, email = arguments.email)

    private val handler: ConfirmTwoFactorActionHandler
        get() = arguments.handler

    /**
     * Runs after the base constructor, so it relies on arguments and the initial state already
     * being in place.
     */
    init {
        sendEmailChallengeIfRequired()
    }

    /**
     * The cancellation result is listed before Back, so the caller gets Canceled before this
     * screen closes.
     */
    override fun onBackClicked() {
        setEffects {
            listOf(
                Effect.SetResult(handler.requestKey, bundleOf(EXTRA_RESULT to Result.Canceled)),
                Effect.Back
            )
        }
    }

    /**
     * Behaves exactly like the back button: the caller gets Canceled, then the screen closes.
     */
    override fun onDismissClicked() {
        setEffects {
            listOf(
                Effect.SetResult(handler.requestKey, bundleOf(EXTRA_RESULT to Result.Canceled)),
                Effect.Back
            )
        }
    }

    override fun onResendEmailClicked() {
        sendEmailChallenge {
            setEffect { ShowInfoRes(R.string.AccountCreation_CodeSent) }
        }
    }

    override fun onNoAccessToTotpClicked() {
        setEffect { Effect.EnterBackupCode(arguments.handler) }
    }

    override fun onCodeChanged(code: String) {
        setState { copy(code = code, codeErrorVisible = false) }
    }

    /**
     * Loading is shown around the handler call, and the handler receives the code as currently
     * held in state. Every result, failures included, is sent to the caller first and then turned
     * into a UI effect below.
     */
    override fun onAllDigitsEntered() {
        callApi(
            { copy(loadingVisible = true) },
            { copy(loadingVisible = false) },
            { handler.invoke(injector, currentState.code, null) }
        ) { result ->
            setEffect { Effect.SetResult(arguments.handler.requestKey, bundleOf(EXTRA_RESULT to result)) }
            when (result) {
                is Result.Success -> showSuccessBottomSheet()
                is Result.Failed.Default -> setEffect { ShowErrorRes(R.string.ErrorMessages_default) }
                is Result.Failed.InvalidCode -> {
                    setState { copy(codeErrorVisible = true) }
                    // Send handlers get a message with a tappable support link. Other handlers get
                    // a singular or plural attempts message: attemptsLeft 1 picks
                    // TwoStep_Error_Attempt, while 3 picks TwoStep_Error_Attempts with 3 as its
                    // argument.
                    if (arguments.handler.isSendHandler) {
                        val spannableErrorMessage = getSendInvalidCodeErrorMessage()
                        setEffect { ShowError(spannableErrorMessage) }
                    } else {
                        setEffect {
                            ShowErrorRes(
                                if (result.attemptsLeft == 1) R.string.TwoStep_Error_Attempt else R.string.TwoStep_Error_Attempts,
                                listOf(result.attemptsLeft)
                            )
                        }
                    }
                }
                is Result.Failed.LivenessCheck.LimitExceeded,
                is Result.Failed.LivenessCheck.Requested,
                is Result.Failed.LivenessCheck.Failed,
                is Result.Failed.TransactionRejected -> setEffect { Effect.BackToEntryPoint }
                is Result.Failed.Blocked -> setEffect { Effect.AccountLocked }
                is Result.Canceled -> Log.d(TAG, "2FA flow cancelled")
            }
        }
    }

    /**
     * Builds a mailto SENDTO intent with the feedback title as subject. The support address in the
     * message becomes clickable. Tapping it opens a mail app if one can resolve the intent, or
     * otherwise shows the no-email-client error, and the screen closes in both cases.
     */
    private fun getSendInvalidCodeErrorMessage(): CharSequence {
        val context = appContextProvider.get()
        val rawErrorMessage =
            context.getString(R.string.ErrorMessages_TwoFactor_InvalidCodeSend)
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@mobile-app.example"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.Title_PelbeniaFeedback)
        )
        return SpannableHelper.clickableText(rawErrorMessage, "help@mobile-app.example") {
            setEffects {
                listOf(
                    if (intent.resolveActivity(context.packageManager) != null) PelbeNiaUiEffect.ResolveIntent(intent) else ShowErrorRes(
                        R.string.Feedback_noEmailClient
                    ),
                    Effect.Back
                )
            }
        }
    }

    override fun onSuccessBottomSheetDismissed() {
        setEffect { Effect.BackToEntryPoint }
    }

    /**
     * Launched in viewModelScope, so the two-second delay is cancelled along with the view model,
     * and the hide effect is then never sent.
     */
    private fun showSuccessBottomSheet() {
        viewModelScope.launch {
            setEffect { Effect.ShowSuccessBottomSheet }
            delay(2000)
            setEffect { Effect.HideSuccessBottomSheet }
        }
    }

    /**
     * Without an email in state, only the default error is shown and no request is made. onSuccess
     * runs only on ApiResponse.Success, which is how a resend shows its code-sent notice.
     */
    private fun sendEmailChallenge(onSuccess: () -> Unit = {}) {
        val email = currentState.email ?: run {
            setEffect { ShowErrorRes(R.string.ErrorMessages_default) }
            return
        }
        // the state is left unchanged while the challenge is requested
        callApi(
            { currentState },
            { currentState },
            { twoFactorApi.requestEmailChallenge(email) }
        ) { response ->
            if (response is ApiResponse.Success) {
                onSuccess()
            } else if (response is ApiResponse.Error) {
                // errors are not reported here
            }
        }
    }

    /**
     * An email in the arguments wins over the profile's email; for example, null arguments with a
     * profile email use the profile email. It is stored in state first because sendEmailChallenge
     * reads it from currentState. Only the EMAIL type triggers a challenge automatically.
     */
    private fun sendEmailChallengeIfRequired() {
        val email = arguments.email ?: profileManager.getProfile()?.email
        setState { copy(email = email) }
        if (currentState.authType == TwoFactorAuthType.EMAIL) {
            sendEmailChallenge()
        }
    }

    companion object {
        /**
         * Bundle key under which every SetResult carries its Result.
         */
        const val EXTRA_RESULT = "extra_two_factor_confirmation_result"
    }
}
