/*
 * Drives the verification status screen. It reads navigation arguments from saved state and builds
 * the initial state from their success flag. It refreshes the profile to decide whether ACH
 * funding is available. Each button becomes an effect: it either reopens the Garsavex SDK or
 * dismisses the screen with RESULT_OK and, for most buttons, a result intent. The try-again path
 * puts the session URL in state before the SDK opens, so that onGarsavexResultReceived can pass it
 * on to the pending verification screen.
 */
package com.pelbenia.kyc.ui.features.status

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.registration.model.isBuyAchAllowed
import com.pelbenia.network.utils.ProfileManager
import com.garsavex.Result

class VerificationStatusViewModel(
  savedStateHandle: SavedStateHandle,
  private val kycApi: KycApi,
  private val profileManager: ProfileManager,
  private val activityResultHandler: KycActivityResultHandler,
  private val getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase
) : PelbeNiaViewModel<VerificationStatusContract.State, VerificationStatusContract.Event, VerificationStatusContract.Effect>(
      savedStateHandle
  ), VerificationStatusEventHandler {

  /**
   * Assigned only in parseArguments; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var arguments: VerificationStatusFragmentArgs

  init {
    // isAchAvailable is taken from whatever getProfile returns right after updateProfile is
    // called.
    profileManager.updateProfile()
    setState { copy(isAchAvailable = profileManager.getProfile().isBuyAchAllowed()) }
  }

  override fun parseArguments(savedStateHandle: SavedStateHandle) {
    // Converts the saved state back into a Bundle so the generated fromBundle can read the success
    // flag and any session URL.
    arguments = VerificationStatusFragmentArgs.fromBundle(savedStateHandle.toBundle())
  }

  override fun createInitialState(): VerificationStatusContract.State {
    // Reads arguments, so parseArguments must have run before this.
    return VerificationStatusContract.State(
        success = arguments.success
    )
  }

  override fun onTryAgainClicked() {
    // Reuse the session passed in, otherwise request a new one
    if (!arguments.garsavexSessionUrl.isNullOrEmpty()) {
      // The URL here is stored in state too, as onGarsavexResultReceived reads it from there.
      val sessionUrl = requireNotNull(arguments.garsavexSessionUrl)
      setState { currentState.copy(garsavexSessionUrl = sessionUrl) }
      setEffect { VerificationStatusContract.Effect.OpenGarsavexSdk(sessionUrl) }
    } else {
      // The loader shows while the use case runs and hides when it ends. On failure, the error is
      // sent as a UI effect and the state's session URL stays as it was.
      callApi(
          startState = { currentState.copy(fullScreenLoadingIndicator = true) },
          endState = { currentState.copy(fullScreenLoadingIndicator = false) },
          { getGarsavexSessionForKyc({
        // Store the URL before opening the SDK; onGarsavexResultReceived reads it from state.
        setState { currentState.copy(garsavexSessionUrl = it) }
        setEffect { VerificationStatusContract.Effect.OpenGarsavexSdk(it) }
      }, { error -> setEffect { error.toPelbeNiaUiEffect() } }) })
    }
  }

  /**
   * Unlike the other exits, this one returns no result intent, only RESULT_OK.
   */
  override fun onTryLaterClicked() {
    setEffect { VerificationStatusContract.Effect.Dismiss(Activity.RESULT_OK) }
  }

  override fun onBuyAssetsClicked() {
    // The caller gets RESULT_OK plus an intent tagged OPEN_BUY.
    setEffect {
      VerificationStatusContract.Effect.Dismiss(
          result = Activity.RESULT_OK,
          intent = activityResultHandler.getResultIntent(KycActivityResultHandler.Result.OPEN_BUY)
      )
    }
  }

  override fun onReceiveAssetsClicked() {
    setEffect {
      VerificationStatusContract.Effect.Dismiss(
          result = Activity.RESULT_OK,
          intent = activityResultHandler.getResultIntent(KycActivityResultHandler.Result.OPEN_RECEIVE)
      )
    }
  }

  override fun onFundWalletWithAchClicked() {
    // Shown as an option only when isAchAvailable, set in init, is true.
    setEffect {
      VerificationStatusContract.Effect.Dismiss(
          result = Activity.RESULT_OK,
          intent = activityResultHandler.getResultIntent(KycActivityResultHandler.Result.OPEN_BUY_ACH)
      )
    }
  }

  /**
   * The result value is not read, so every SDK outcome leads to pending verification.
   * requireNotNull throws IllegalArgumentException if onTryAgainClicked has not stored a URL in
   * state.
   */
  override fun onGarsavexResultReceived(result: Result) {
    setEffect {
      VerificationStatusContract.Effect.GoToPendingVerification(
          garsavexSessionUrl = requireNotNull(currentState.garsavexSessionUrl)
      )
    }
  }

  override fun onContactUsClicked() {
    setEffect {
      VerificationStatusContract.Effect.Dismiss(
          result = Activity.RESULT_OK,
          intent = activityResultHandler.getResultIntent(KycActivityResultHandler.Result.OPEN_SUPPORT)
      )
    }
  }
}
