/*
 * Declares the messages for an authenticator code entry flow as nested types: Events come in from
 * the UI, State holds the typed code with loading and error flags, and Effects carry back,
 * dismiss, bottom-sheet and backup-code commands out.
 */
package com.pelbenia.registration.ui.features.verifyauthapp

import android.os.Bundle

import com.pelbenia.common.ui.base.PelbeNiaContract

interface VerifyAuthenticatorAppContract {

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object DismissClicked : Event()
        data class CodeChanged(val code: String) : Event()
        object AllDigitsEntered : Event()
        object SuccessBottomSheetDismissed : Event()
    }

    data class State(
        val code: String = "",
        val loadingVisible: Boolean = false,
        val codeErrorVisible: Boolean = false
    ) : PelbeNiaContract.State

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        object ShowSuccessBottomSheet : Effect()
        object HideSuccessBottomSheet : Effect()
        data class BackupCodes(val result: Bundle) : Effect()
        /**
         * Without an explicit argument the dismiss result code is 0.
         */
        data class Dismiss(val resultCode: Int = 0) : Effect()
    }
}
