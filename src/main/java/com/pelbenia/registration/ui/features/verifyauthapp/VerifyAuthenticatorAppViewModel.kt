/*
 * Runs the authenticator-app verification screen, keeping the typed code in state and sending it
 * for TOTP validation once all digits are entered. A success clears the user's two-factor prompt
 * and shows a success sheet that hides itself after a fixed delay. An error response marks the
 * code as wrong instead. Dismissing the success sheet then emits an effect that leads on to backup
 * codes.
 */
package com.pelbenia.registration.ui.features.verifyauthapp

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyAuthenticatorAppViewModel(
    savedStateHandle: SavedStateHandle,
    private val userManager: BrdUserManager,
    private val twoFactorApi : TwoFactorAuthApi
) : PelbeNiaViewModel<VerifyAuthenticatorAppContract.State, VerifyAuthenticatorAppContract.Event, VerifyAuthenticatorAppContract.Effect>(
    savedStateHandle
),
    VerifyAuthenticatorAppEventHandler {

    override fun createInitialState() = VerifyAuthenticatorAppContract.State()

    override fun onBackClicked() {
        setEffect { VerifyAuthenticatorAppContract.Effect.Back }
    }

    override fun onDismissClicked() {
        setEffect { VerifyAuthenticatorAppContract.Effect.Dismiss() }
    }

    /**
     * Each edit is stored so that onAllDigitsEntered reads the latest code from currentState.
     */
    override fun onCodeChanged(code: String) {
        setState { copy(code = code) }
    }

    /**
     * The code is read from currentState when the action runs, so it sends whatever onCodeChanged
     * last stored. A response that is neither Success nor Error changes nothing in the callback.
     */
    override fun onAllDigitsEntered() {
        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { twoFactorApi.validateTotpAuthCode(currentState.code) },
            callback = { response ->
                if (response is ApiResponse.Success) {
                    // Clears the pending two-factor prompt for this user before the success sheet
                    // appears.
                    userManager.updateTwoFactorAuthPrompt(false)
                    showSuccessBottomSheet()
                } else if (response is ApiResponse.Error) {
                    setState { copy(codeErrorVisible = true) }
                }
            }
        )
    }

    override fun onSuccessBottomSheetDismissed() {
        setEffect {
            // Both the key and the value in the bundle are fixed strings.
            VerifyAuthenticatorAppContract.Effect.BackupCodes(
                bundleOf("ext_res_key_auth_completed" to "res_key_email_totp_completed")
            )
        }
    }

    private fun showSuccessBottomSheet() {
        // Launched in viewModelScope, so the delayed hide is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            setEffect { VerifyAuthenticatorAppContract.Effect.ShowSuccessBottomSheet }
            // keep the success sheet visible for two seconds
            delay(2000L)
            // Sent 2000 ms after the Show effect.
            setEffect { VerifyAuthenticatorAppContract.Effect.HideSuccessBottomSheet }
        }
    }
}
