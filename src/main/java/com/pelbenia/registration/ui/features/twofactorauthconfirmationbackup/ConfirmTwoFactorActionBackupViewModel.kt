/*
 * Drives a screen where the user enters a backup two-factor code and checks it with the handler
 * passed in the screen arguments. parseArguments fills the arguments from saved state, and later
 * handler reads depend on that. After all digits are entered, the handler is called with the
 * injector and the code. The result is sent back to the caller, then turned into state changes or
 * UI effects. On success, a bottom sheet appears for two seconds, and dismissing it goes back to
 * the entry point.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmationbackup

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.TAG
import com.pelbenia.common.utils.toBundle
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DKodein

class ConfirmTwoFactorActionBackupViewModel(
    savedStateHandle: SavedStateHandle,
    private val injector: DKodein,
) : PelbeNiaViewModel<ConfirmTwoFactorActionBackupContract.State, ConfirmTwoFactorActionBackupContract.Event, ConfirmTwoFactorActionBackupContract.Effect>(
    savedStateHandle
), ConfirmTwoFactorActionBackupEventHandler {
    override fun createInitialState() = ConfirmTwoFactorActionBackupContract.State()

    /**
     * This is lateinit, so reading handler or requestKey before parseArguments runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: ConfirmTwoFactorActionBackupFragmentArgs

    private val handler: ConfirmTwoFactorActionHandler
        get() = arguments.handler

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        // The saved state is turned into a Bundle so the generated args parser can read it.
        arguments = ConfirmTwoFactorActionBackupFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun onBackClicked() = setEffect { ConfirmTwoFactorActionBackupContract.Effect.Back }

    override fun onDismissClicked() = setEffect { ConfirmTwoFactorActionBackupContract.Effect.Dismiss() }

    /**
     * Editing the code clears any earlier invalid-code highlight.
     */
    override fun onCodeChanged(code: String) = setState { copy(code = code, codeErrorVisible = false) }

    override fun onAllDigitsEntered() {
        // The SetResult effect is sent before the branch, so the requester gets every outcome
        // (including failures and cancellation) under its requestKey.
        this@ConfirmTwoFactorActionBackupViewModel.callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { handler.invoke(injector, null, currentState.code) },
            callback = {
                setEffect { ConfirmTwoFactorActionBackupContract.Effect.SetResult(
                    requestKey = arguments.handler.requestKey,
                    bundle = bundleOf("extra_two_factor_confirmation_result" to it)
                ) }
                when (it) {
                    is ConfirmTwoFactorActionHandler.Result.Success -> {
                        showSuccessBottomSheet()
                    }
                    is ConfirmTwoFactorActionHandler.Result.Failed.Default -> {
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(com.zalmefen.theme.R.string.ErrorMessages_default) }
                    }
                    is ConfirmTwoFactorActionHandler.Result.Failed.InvalidCode -> {
                        // This stays true until onCodeChanged resets it on the next edit.
                        setState { copy(codeErrorVisible = true) }
                        setEffect {
                            // One attempt left picks TwoStep_Error_Attempt and two picks
                            // TwoStep_Error_Attempts. In both cases the count is passed as the
                            // format argument.
                            PelbeNiaUiEffect.ShowErrorRes(
                                if (it.attemptsLeft == 1) com.zalmefen.theme.R.string.TwoStep_Error_Attempt
                                else com.zalmefen.theme.R.string.TwoStep_Error_Attempts,
                                listOf(it.attemptsLeft)
                            )
                        }
                    }
                    is ConfirmTwoFactorActionHandler.Result.Failed.Blocked -> {
                        setEffect { ConfirmTwoFactorActionBackupContract.Effect.AccountLocked }
                    }
                    is ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.Failed,
                    is ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.Requested,
                    is ConfirmTwoFactorActionHandler.Result.Failed.LivenessCheck.LimitExceeded,
                    is ConfirmTwoFactorActionHandler.Result.Failed.TransactionRejected -> {
                    }
                    is ConfirmTwoFactorActionHandler.Result.Canceled -> {
                        // Cancellation only logs; the caller still got the result effect above.
                        Log.d(TAG, "2FA flow cancelled")
                    }
                }
            }
        )
    }

    /**
     * This fires after the success sheet closes and leaves the whole flow.
     */
    override fun onSuccessBottomSheetDismissed() {
        setEffect { ConfirmTwoFactorActionBackupContract.Effect.BackToEntryPoint }
    }

    private fun showSuccessBottomSheet() {
        // The sheet runs in viewModelScope, so the 2000 ms wait does not block the caller and is
        // cancelled if the ViewModel is cleared before the hide effect.
        viewModelScope.launch {
            setEffect { ConfirmTwoFactorActionBackupContract.Effect.ShowSuccessBottomSheet }
            delay(2000)
            setEffect { ConfirmTwoFactorActionBackupContract.Effect.HideSuccessBottomSheet }
        }
    }
}
