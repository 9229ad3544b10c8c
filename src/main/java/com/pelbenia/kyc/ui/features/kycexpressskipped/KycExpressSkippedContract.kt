/*
 * Defines the screen's contract: one fixed State with no data, two button events, and effects that
 * either pop navigation or finish the activity.
 */
package com.pelbenia.kyc.ui.features.kycexpressskipped

import android.content.Intent
import com.pelbenia.common.ui.base.PelbeNiaContract

interface KycExpressSkippedContract {

    object State: PelbeNiaContract.State

    sealed class Event: PelbeNiaContract.Event {
        object ContinueWithExpressClicked: Event()
        object GoToHomepageClicked: Event()
    }

    sealed class Effect: PelbeNiaContract.Effect {
        object GoBack: Effect()
        /**
         * The intent defaults to null, in which case only the result code is returned.
         */
        data class Dismiss(val result: Int, val intent: Intent? = null): Effect()
    }
}
