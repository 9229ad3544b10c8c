/*
 * Declares the update-app screen's contract. It holds the state the fragment renders, the two
 * click events the fragment sends to its view model, and the effects the fragment carries out.
 */
package com.pelbenia.registration.ui.features.updateapp

import com.pelbenia.common.ui.base.PelbeNiaContract

interface UpdateAppContract {

    data class State(
        val appUpdateFlow: UpdateAppFlow,
        val isForceUpdate: Boolean,
        val emailToVerify: String?
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object OnUpdateClicked : Event()
        object OnDismissClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object OpenGooglePlay : Effect()
        /**
         * When resultCode is null, the activity finishes without a result being set. When it is
         * non-null, the code is passed to setResult first.
         */
        data class Dismiss(val resultCode: Int? = null) : Effect()
        data class GoToVerifyEmail(val emailToVerify: String) : Effect()
    }
}
