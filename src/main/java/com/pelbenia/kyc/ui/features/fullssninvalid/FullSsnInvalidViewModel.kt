/*
 * Drives a screen that offers two ways forward: closing with a request to open support, or
 * starting another verification attempt through a Garsavex session. Picking another method calls
 * the session use case with a full-screen loader shown, stores the returned session URL in state
 * and asks the UI to open the SDK. The SDK's outcome then comes back through
 * onGarsavexResultReceived, which reads that stored URL. Because of this, the session request must
 * finish before a DONE result arrives.
 */
package com.pelbenia.kyc.ui.features.fullssninvalid

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.kyc.ui.features.fullssninvalid.FullSsnInvalidContract.Effect
import com.pelbenia.kyc.ui.features.fullssninvalid.FullSsnInvalidContract.Event
import com.pelbenia.kyc.ui.features.fullssninvalid.FullSsnInvalidContract.State
import com.pelbenia.network.utils.ProfileManager
import com.garsavex.Result

class FullSsnInvalidViewModel(
        savedStateHandle: SavedStateHandle,
        private val brdUserManager: BrdUserManager,
        private val profileManager: ProfileManager,
        private val getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
        private val activityResultHandler: KycActivityResultHandler
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), FullSsnInvalidEventHandler {

    private var arguments: FullSsnInvalidFragmentArgs? = null

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        // Rebuilds the navigation arguments from the saved-state entries, after they are converted
        // to a Bundle.
        arguments = FullSsnInvalidFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState(): State = State()

    // EventHandler

    override fun onContactSupportClicked() {
        // Closes with RESULT_OK and an intent built for the OPEN_SUPPORT result, so the caller can
        // tell this exit apart from the cancelled one below.
        setEffect { Effect.Dismiss(Activity.RESULT_OK, activityResultHandler.getResultIntent(KycActivityResultHandler.Result.OPEN_SUPPORT)) }
    }

    override fun onTryAnotherMethodClicked() {
        requestGarsavexSession()
    }

    override fun onGarsavexResultReceived(event: Event.GarsavexResultReceived) {
        // Statuses other than DONE, ERROR and CANCELED are ignored and leave the screen open.
        when (event.result.status) {
            // requireNotNull throws IllegalArgumentException if DONE arrives before the session
            // callback in requestGarsavexSession has stored a URL.
            Result.Status.DONE -> setEffect { Effect.GoToPendingVerification(requireNotNull(currentState.garsavexSessionUrl)) }
            Result.Status.ERROR, Result.Status.CANCELED -> {
                // ERROR and CANCELED are handled the same way: refresh the profile, raise the
                // pending-verification prompt flag, then dismiss with RESULT_CANCELED and no
                // intent.
                profileManager.updateProfile()
                brdUserManager.updateVerificationPendingPrompt(true)
                setEffect { Effect.Dismiss(Activity.RESULT_CANCELED) }
            }
            else -> {}
        }
    }

    private fun requestGarsavexSession() {
        // The URL is written to state before the open effect is emitted, so a later DONE result
        // can read it. Errors are turned into a generic UI effect rather than ending the screen.
        callApi(
                startState = { currentState.copy(fullScreenLoadingIndicator = true) },
                endState = { currentState.copy(fullScreenLoadingIndicator = false) },
                action = {
                    getGarsavexSessionForKyc(onSessionCreatedCallback = { sessionUrl ->
                        setState { currentState.copy(garsavexSessionUrl = sessionUrl) }
                        setEffect { Effect.OpenGarsavexSdk(sessionUrl) }
                    }, onErrorCallback = { error ->
                        setEffect { error.toPelbeNiaUiEffect() }
                    })
                }
        )
    }

}
