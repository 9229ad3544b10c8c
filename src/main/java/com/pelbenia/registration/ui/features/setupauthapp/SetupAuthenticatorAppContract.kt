/*
 * Holds the setup screen's state, the user actions the view sends to the view model, and the
 * one-off effects sent back to navigate or close the activity. A default State shows no code, no
 * QR image and no loading.
 */
package com.pelbenia.registration.ui.features.setupauthapp

import android.app.Activity
import android.graphics.Bitmap

import com.pelbenia.common.ui.base.PelbeNiaContract

interface SetupAuthenticatorAppContract {

    data class State(
        val url: String? = null,
        val code: String? = null,
        val qrCode: Bitmap? = null,
        val loadingVisible: Boolean = false,
        val codeErrorVisible: Boolean = false,
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object DismissClicked : Event()
        object ContinueClicked : Event()
        object CopyCodeClicked : Event()
        object ImportWithLinkClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object VerifyAuthApp : Effect()
        /**
         * With no argument, Dismiss reports RESULT_CANCELED to whatever started the activity.
         */
        data class Dismiss(val resultCode: Int = Activity.RESULT_CANCELED) : Effect()
    }
}
