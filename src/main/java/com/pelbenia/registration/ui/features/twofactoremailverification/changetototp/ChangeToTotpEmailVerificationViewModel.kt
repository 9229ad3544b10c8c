/*
 * Handles the email-code step when switching two-factor authentication to an authenticator app,
 * replacing the completion hooks of the shared email verification view model. When every digit is
 * entered, it sends the current code for validation through callApi, which shows the loading flag
 * for the length of the request. If the response carries an update code, the screen shows a
 * success sheet, hides it, and then starts authenticator setup with that code. An API error marks
 * the code field as invalid instead.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.changetototp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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

class ChangeToTotpEmailVerificationViewModel(
    savedStateHandle: SavedStateHandle,
    twoFactorApi: TwoFactorAuthApi,
    profileManager: ProfileManager,
) : TwoFactorVerifyEmailViewModel(savedStateHandle, twoFactorApi, profileManager) {

    override fun onAllDigitsEntered() {
        // In a default session the API is not called, and the generic error message is shown
        // instead.
        if (SessionHolder.getSession().isDefaultSession) {
            setEffect { PelbeNiaUiEffect.ShowErrorRes(com.zalmefen.theme.R.string.ErrorMessages_default) }
            return
        }
        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { twoFactorApi.validateAuthChangeCode(currentState.code) },
            callback = { response ->
                if (response is ApiResponse.Success) {
                    // A success response with no update code is treated like a failure, because
                    // the setup step cannot run without that code.
                    val updateCode = response.data?.updateCode
                    if (updateCode == null) {
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(com.zalmefen.theme.R.string.ErrorMessages_default) }
                    } else {
                        // Show the success sheet briefly, then continue to the authenticator app setup
                        viewModelScope.launch(Dispatchers.IO) {
                            setEffect { TwoFactorVerifyEmailContract.Effect.ShowSuccessBottomSheet }
                            // Keeps the success sheet on screen for 2000 ms before it is hidden
                            // and navigation continues.
                            delay(2000)
                            // Both effects are sent together, in this order: the sheet is hidden
                            // before authenticator setup starts.
                            setEffects {
                                listOf(
                                    TwoFactorVerifyEmailContract.Effect.HideSuccessBottomSheet,
                                    TwoFactorVerifyEmailContract.Effect.AuthenticatorAppSetup(updateCode)
                                )
                            }
                        }
                    }
                } else if (response is ApiResponse.Error) {
                    // Any API error marks the code as wrong and runs validate() on the updated
                    // state.
                    setState { copy(codeErrorVisible = true).validate() }
                }
            },
        )
    }

    /**
     * This empty override replaces the base handler, so dismissing the sheet has no effect here;
     * the delayed setup effect moves the screen on.
     */
    override fun onSuccessBottomSheetDismissed() {
        // Intentionally empty
    }
}
