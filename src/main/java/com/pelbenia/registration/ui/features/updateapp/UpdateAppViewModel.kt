/*
 * Drives the update-app screen: it reads the navigation arguments into State, then turns dismiss
 * and update clicks into one-off effects for the view. The dismiss effect depends on the flow the
 * screen was opened from, and the sign-in flow first triggers an exchange data refresh.
 */
package com.pelbenia.registration.ui.features.updateapp

import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.registration.ui.RegistrationActivity
import com.pelbenia.registration.ui.features.updateapp.UpdateAppContract.Effect
import com.pelbenia.registration.ui.features.updateapp.UpdateAppContract.Event
import com.pelbenia.registration.ui.features.updateapp.UpdateAppContract.State

class UpdateAppViewModel(
    savedStateHandle: SavedStateHandle,
    private val exchangeTransactionsFetcher: ExchangeTransactionsFetcher
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), UpdateAppEventHandler {

    /**
     * Set by parseArguments and read by createInitialState, so parsing must come first or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var arguments: UpdateAppFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        // fromBundle throws IllegalArgumentException if forceUpdate, flow or emailToVerify is
        // absent from the handle.
        arguments = UpdateAppFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State {
        return State(
            appUpdateFlow = arguments.flow,
            isForceUpdate = arguments.forceUpdate,
            emailToVerify = arguments.emailToVerify
        )
    }

    override fun onDismissClicked() {
        if (currentState.appUpdateFlow == UpdateAppFlow.SIGN_IN) {
            exchangeTransactionsFetcher.refreshData()
        }

        setEffect {
            // Dismiss with a result code that tells the caller which flow was interrupted
            when (currentState.appUpdateFlow) {
                UpdateAppFlow.EXCHANGE -> Effect.Dismiss()
                // requireNotNull throws IllegalArgumentException when the create-account flow was
                // opened without an email.
                UpdateAppFlow.CREATE_ACCOUNT -> Effect.GoToVerifyEmail(requireNotNull(currentState.emailToVerify))
                UpdateAppFlow.SIGN_IN -> Effect.Dismiss(RegistrationActivity.RESULT_SIGNED_IN)
                UpdateAppFlow.LOGIN -> Effect.Dismiss(RegistrationActivity.RESULT_APP_UPDATE)
            }
        }
    }

    override fun onUpdateClicked() {
        setEffect { Effect.OpenGooglePlay }
    }
}
