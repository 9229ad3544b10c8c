/*
 * Turns the screen's two click events into one-shot effects and keeps no state of its own. The
 * home button yields a Dismiss with RESULT_OK and the result handler's OPEN_HOME intent. The
 * continue button yields GoBack.
 */
package com.pelbenia.kyc.ui.features.kycexpressskipped

import android.app.Activity.RESULT_OK
import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.kyc.ui.features.kycexpressskipped.KycExpressSkippedContract.Effect
import com.pelbenia.kyc.ui.features.kycexpressskipped.KycExpressSkippedContract.Event
import com.pelbenia.kyc.ui.features.kycexpressskipped.KycExpressSkippedContract.State
import com.pelbenia.network.utils.ProfileManager

class KycExpressSkippedViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileManager: ProfileManager,
    private val activityResultHandler: KycActivityResultHandler
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle), KycExpressSkippedEventHandler {

    /**
     * State is a singleton object, so it is both the initial state and the only possible state.
     */
    override fun createInitialState(): State = State

    override fun onGoToHomepageClicked() {
        setEffect {
            Effect.Dismiss(
                RESULT_OK,
                activityResultHandler.getResultIntent(KycActivityResultHandler.Result.OPEN_HOME)
            )
        }
    }

    /**
     * No result is set here, so the fragment pops its navigation entry and the activity keeps
     * running.
     */
    override fun onContinueWithExpressClicked() {
        setEffect { Effect.GoBack }
    }
}
