/*
 * Declares the data shared by the email verification screen and its handler. State is the snapshot
 * to render, Effect holds one-off actions for the screen to carry out, and Event holds the user
 * input routed to TwoFactorVerifyEmailEventHandler.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification

import android.os.Bundle
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.registration.model.Profile

interface TwoFactorVerifyEmailContract {

    /**
     * The defaults describe a fresh screen: no code typed, no profile, confirm disabled and every
     * overlay hidden.
     */
    data class State(
            val code: String = "",
            val profile: Profile? = null,
            val confirmEnabled: Boolean = false,
            val loadingVisible: Boolean = false,
            val codeErrorVisible: Boolean = false,
            val completedViewVisible: Boolean = false
    ) : PelbeNiaContract.State

    sealed class Effect : PelbeNiaContract.Effect {
        object ShowSuccessBottomSheet : Effect()
        object HideSuccessBottomSheet : Effect()
        data class BackToMainScreen(val result: Bundle) : Effect()
        object Back : Effect()
        /**
         * resultCode falls back to 0 when a dismissal names no result.
         */
        data class Dismiss(val resultCode: Int = 0) : Effect()
        data class AuthenticatorAppSetup(val updateCode: String) : Effect()
    }

    sealed class Event : PelbeNiaContract.Event {
        data class CodeChanged(val code: String) : Event()
        object BackClicked : Event()
        object DismissClicked : Event()
        object AllDigitsEntered : Event()
        object ResendEmailClicked : Event()
        object SuccessBottomSheetDismissed : Event()
    }
}
