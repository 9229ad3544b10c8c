/*
 * Drives the limits screen. It reads the profile argument from the saved state and starts with the
 * profile's limits shown in the weekly view. It turns user actions into state changes and one-off
 * effects. Asking to raise limits either opens an external page for approved users or requests a
 * verification session. The session's URL is kept in state so that later verification results can
 * open the pending-verification screen.
 */
package com.pelbenia.kyc.ui.features.limits

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.kyc.data.model.LimitsScreenType
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.registration.type.KycStatus
import com.garsavex.Result

class LimitsViewModel(
  savedStateHandle: SavedStateHandle,
  private val getGarsavexSessionForKyc: GetGarsavexSessionForKycUseCase,
) :
  PelbeNiaViewModel<LimitsContract.State, LimitsContract.Event, LimitsContract.Effect>(
    savedStateHandle,
  ),
  LimitsEventHandler {

  /**
   * parseArguments must set this before createInitialState or any handler reads it, or the
   * lateinit access throws.
   */
  private lateinit var arguments: LimitsFragmentArgs

  override fun parseArguments(savedStateHandle: SavedStateHandle) {
    arguments = LimitsFragmentArgs.fromBundle(savedStateHandle.toBundle())
  }

  override fun createInitialState(): LimitsContract.State {
    return LimitsContract.State(
      arguments.profile,
      requireNotNull(arguments.profile.limits),
      LimitsScreenType.WEEKLY
    )
  }

  override fun back() {
    setEffect { LimitsContract.Effect.Back }
  }

  override fun increaseLimitsClicked() {
    // Only KYC_APPROVED goes to the external limits page; every other status requests a new
    // verification session.
    if (arguments.profile.kycStatus == KycStatus.KYC_APPROVED) {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/limits"))
      setEffect { PelbeNiaUiEffect.ResolveIntent(intent) }
    } else {
      requestGarsavexSession()
    }
  }

  override fun segmentedButtonClicked(limitsScreenType: LimitsScreenType) {
    setState { currentState.copy(screenType = limitsScreenType) }
  }

  override fun garsavexResultReceived(result: Result) {
    // The url is set only in requestGarsavexSession's onSuccess, so results arriving before any
    // session are ignored.
    val sessionUrl = currentState.garsavexSessionUrl ?: return

    when (result.status) {
      Result.Status.DONE -> setEffect { LimitsContract.Effect.OpenVerificationPending(sessionUrl) }
      Result.Status.ERROR -> setEffect { PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default) }
      else -> return
    }
  }

  private fun requestGarsavexSession() {
    // The two state lambdas turn loadingScreenVisible on and off. On success, the URL is saved in
    // state before the open effect fires, so garsavexResultReceived can later find it.
    callApi(
      { currentState.copy(loadingScreenVisible = true) },
      { currentState.copy(loadingScreenVisible = false) },
      action = {
        getGarsavexSessionForKyc(
          onSessionCreatedCallback = {
            setState { currentState.copy(garsavexSessionUrl = it) }
            setEffect { LimitsContract.Effect.OpenGarsavexSdk(it) }
          },
          onErrorCallback = { setEffect { it.toPelbeNiaUiEffect() } },
        )
      },
    )
  }
}
