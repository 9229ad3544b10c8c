/*
 * Finishes setting up email two-factor authentication by confirming the typed code, extending the
 * shared email verification view model. When all digits are in, it either shows a generic error or
 * sends the code. The code is sent only if the session is not the default one. A confirmed code
 * shows, then hides, a success sheet. Dismissing that sheet sends the user back to the main screen
 * with a result bundle.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.setupemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalmefen.theme.R
import com.zalmefen.tools.security.BrdUserManager
import com.platform.tools.SessionHolder
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailContract
import com.pelbenia.registration.ui.features.twofactoremailverification.TwoFactorVerifyEmailViewModel
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetupTwoFactorEmailVerificationViewModel(
    savedStateHandle: SavedStateHandle,
    twoFactorApi: TwoFactorAuthApi,
    profileManager: ProfileManager,
    private val userManager: BrdUserManager
) : TwoFactorVerifyEmailViewModel(savedStateHandle, twoFactorApi, profileManager) {

    override fun onAllDigitsEntered() {
        // A default session gets only the generic error message and no API call, so the code is
        // never sent without a real session.
        if (SessionHolder.getSession().isDefaultSession) {
            setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
            return
        }

        // The loading flag is set before the confirmation request and cleared after it, using the
        // code currently held in state.
        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { twoFactorApi.confirmEmailAuthSetup(currentState.code) },
            callback = { apiResponse ->
                if (apiResponse is ApiResponse.Success) {
                    // Only a successful confirmation clears the two-factor prompt flag; an error
                    // leaves it unchanged.
                    userManager.updateTwoFactorAuthPrompt(false)
                    // The sheet is shown and hidden in a separate coroutine, so the two-second
                    // wait does not block the callback.
                    viewModelScope.launch(Dispatchers.IO) {
                        // show the success sheet for two seconds, then hide it
                        setEffect { TwoFactorVerifyEmailContract.Effect.ShowSuccessBottomSheet }
                        delay(2000L)
                        setEffect { TwoFactorVerifyEmailContract.Effect.HideSuccessBottomSheet }
                    }
                } else if (apiResponse is ApiResponse.Error) {
                    // A rejected code marks the code field as wrong and runs validate on the new
                    // state; a response that is neither Success nor Error changes nothing.
                    setState { copy(codeErrorVisible = true).validate() }
                }
            }
        )
    }

    override fun onSuccessBottomSheetDismissed() {
        setEffect {
            // The bundle maps ext_res_key_auth_completed to res_key_email_setup_completed and is
            // passed back with the navigation effect.
            TwoFactorVerifyEmailContract.Effect.BackToMainScreen(
                bundleOf(
                    "ext_res_key_auth_completed" to "res_key_email_setup_completed"
                )
            )
        }
    }
}
