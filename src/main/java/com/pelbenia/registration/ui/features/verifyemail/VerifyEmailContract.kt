/*
 * Defines the verify-email screen's contract: State is one immutable snapshot of the entered code,
 * the target email and the UI flags; Events carry user actions to the event handler; Effects are
 * one-off outputs such as navigation, dismissal, or showing and hiding the success sheet.
 */
package com.pelbenia.registration.ui.features.verifyemail

import com.pelbenia.common.ui.base.PelbeNiaContract

interface VerifyEmailContract {

    /**
     * Only email lacks a default, so a State must be built with it; every other field starts the
     * screen empty and idle.
     */
    data class State(
        val code: String = "",
        val email: String,
        val confirmEnabled: Boolean = false,
        val loadingVisible: Boolean = false,
        val codeErrorVisible: Boolean = false,
        val completedViewVisible: Boolean = false,
        val codePasted: Boolean = false,
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        data class CodeChanged(val code: String) : Event()
        object AllDigitsEntered : Event()
        object DismissClicked : Event()
        object ChangeEmailClicked : Event()
        data class ResendEmail(val showConfirmation: Boolean) : Event()
        object PasteClicked : Event()
        object SuccessBottomSheetDismissed : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object BackToCreateAccount : Effect()
        object ShowSuccessBottomSheet : Effect()
        object HideSuccessBottomSheet : Effect()
        /**
         * resultCode is 0 when the effect is created without a value.
         */
        data class Dismiss(val resultCode: Int = 0) : Effect()
    }
}
