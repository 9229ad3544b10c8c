/*
 * Backs the screen shown after a password reset email has been sent. It reads the email from the
 * navigation arguments into state and turns user clicks into one-off effects. Resend calls the
 * reset endpoint again through callApi. On success it shows a bottom sheet that hides itself after
 * a delay; on failure it emits an error effect. createInitialState reads the lateinit arguments,
 * so it only works after parseArguments has filled them.
 */
package com.pelbenia.registration.ui.features.forgotpasswordemailsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.registration.RegistrationApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgotPasswordEmailSentViewModel(
    val savedStateHandle: SavedStateHandle,
    private val registrationApi: RegistrationApi
) : PelbeNiaViewModel<ForgotPasswordEmailSentContract.State, ForgotPasswordEmailSentContract.Event, ForgotPasswordEmailSentContract.Effect>(savedStateHandle),
    ForgotPasswordEmailSentEventHandler {

    /**
     * Reading this before parseArguments runs throws UninitializedPropertyAccessException.
     */
    private lateinit var arguments: ForgotPasswordEmailSentFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = ForgotPasswordEmailSentFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): ForgotPasswordEmailSentContract.State {
        return ForgotPasswordEmailSentContract.State(arguments.email)
    }

    override fun onDismissClicked() {
        setEffect { ForgotPasswordEmailSentContract.Effect.Dismiss }
    }

    override fun onResendClicked() {
        callApi(
            { currentState },
            { currentState },
            { registrationApi.resetPassword(currentState.email) },
            {
                // An Api error carries a message that is shown as given, while an Internal error
                // goes through ShowErrorRes. Any other response type emits no effect.
                if (it is ApiResponse.Success) {
                    bottomSheetEffect()
                } else if (it is ApiResponse.Error.Api) {
                    setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                } else if (it is ApiResponse.Error.Internal) {
                    setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
                }
            }
        )
    }

    override fun onChangeEmailClicked() {
        setEffect { ForgotPasswordEmailSentContract.Effect.GoBack }
    }

    // Shows the success bottom sheet and hides it again after the given delay
    private fun bottomSheetEffect(delay: Long = 2000L) {
        // The coroutine is tied to viewModelScope. If the view model is cleared during the delay,
        // the hide effect is never sent.
        viewModelScope.launch {
            setEffect { ForgotPasswordEmailSentContract.Effect.ShowSuccessBottomSheet }

            // With the default value, the sheet stays visible for 2000 ms, which is two seconds.
            delay(delay)

            setEffect { ForgotPasswordEmailSentContract.Effect.HideSuccessBottomSheet }
        }
    }
}
