/*
 * Handles the full verification code on the screen that turns off email two-factor authentication,
 * reusing the shared email-verification state and effects from its parent view model. When every
 * digit is entered, a default session gets a generic error; any other session sends the code to
 * the disable endpoint with a loading flag around the call. Success sets the user's two-factor
 * prompt flag and shows a success sheet for two seconds, while an error marks the code field.
 * Dismissing that sheet returns to the main screen with a result bundle.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.disable

import androidx.core.os.bundleOf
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DisableTwoFactorEmailVerificationViewModel(
    savedStateHandle: SavedStateHandle,
    twoFactorApi: TwoFactorAuthApi,
    profileManager: ProfileManager,
    private val userManager: BrdUserManager,
) :
    TwoFactorVerifyEmailViewModel(
        savedStateHandle,
        twoFactorApi,
        profileManager
    ) {

    override fun onAllDigitsEntered() {

        // A default session stops here, before any loading state or request.
        if (SessionHolder.getSession().isDefaultSession) {
            setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
            return
        }

        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { twoFactorApi.disableTwoFactor(currentState.code) },
            callback = {
                if (it is ApiResponse.Success) {
                    userManager.updateTwoFactorAuthPrompt(true)
                    // Show and hide are sent from one coroutine, so the hide always follows the
                    // show, 2000 ms later.
                    viewModelScope.launch(Dispatchers.IO) {
                        setEffect { TwoFactorVerifyEmailContract.Effect.ShowSuccessBottomSheet }
                        delay(2000)
                        setEffect { TwoFactorVerifyEmailContract.Effect.HideSuccessBottomSheet }
                    }
                } else if (it is ApiResponse.Error) {
                    // Any error response, whatever its cause, flags the code; the flagged state is
                    // then run through validate.
                    setState { copy(codeErrorVisible = true).validate() }
                }
            }
        )
    }

    override fun onSuccessBottomSheetDismissed() {
        setEffect {
            // The bundle carries a fixed key and value pair for the screen that receives the
            // result.
            TwoFactorVerifyEmailContract.Effect.BackToMainScreen(
                bundleOf(
                    "ext_res_key_auth_completed" to "res_key_disable_completed"
                )
            )
        }
    }
}
