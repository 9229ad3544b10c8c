/*
 * Declares this screen's events, effects and state; FullSsnInvalidEventHandler.handleEvent routes
 * each Event to its own method.
 */
package com.pelbenia.kyc.ui.features.fullssninvalid

import android.content.Intent
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.garsavex.Result

interface FullSsnInvalidContract {
    sealed class Event : PelbeNiaContract.Event {
        data class GarsavexResultReceived(val result: Result) : Event()
        object TryAnotherMethodClicked : Event()
        object ContactSupport : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        data class OpenGarsavexSdk(val sessionUrl: String) : Effect()
        data class GoToPendingVerification(val garsavexSessionUrl: String) : Effect()
        /**
         * intent defaults to null, so a Dismiss may carry only the result code.
         */
        data class Dismiss(val result: Int, val intent: Intent? = null) : Effect()
    }

    /**
     * By default there is no session URL and no loading indicator.
     */
    data class State(
        val garsavexSessionUrl: String? = null,
        val fullScreenLoadingIndicator: Boolean = false,
    ) : PelbeNiaContract.State
}
