/*
 * Declares the create-account screen's contract: State holds the form's values and flags, Event
 * carries user input, and Effect describes navigation or dismissal outcomes. State defaults give
 * empty fields, a disabled next step, promotions opted in, terms unaccepted and no errors shown.
 */
package com.pelbenia.registration.ui.features.createaccount

import com.pelbenia.common.ui.base.PelbeNiaContract

interface CreateAccountContract {

    data class State(
        val email: String = "",
        val password: String = "",
        val passwordConfirm: String = "",
        val nextEnabled: Boolean = false,
        val promotionsEnabled: Boolean = true,
        val termsEnabled: Boolean = false,
        val loadingVisible: Boolean = false,
        val emailError: Boolean = false,
        val passwordError: Boolean = false,
        val passwordConfirmError: Boolean = false
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object NextClicked : Event()
        data class TermsCheckboxChanged(val checked: Boolean) : Event()
        /**
         * Despite the "Clicked" name, this carries the resulting checked value, like
         * TermsCheckboxChanged.
         */
        data class PromotionsClicked(val checked: Boolean) : Event()
        object TermsClicked : Event()
        object SkipClicked : Event()
        object SignInClicked : Event()
        data class EmailChanged(val email: String) : Event()
        data class PasswordChanged(val password: String) : Event()
        data class PasswordConfirmChanged(val password: String) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object GoToSignIn : Effect()
        data class GoToVerifyEmail(val email: String) : Effect()
        object Dismiss : Effect()
        /**
         * Pairs the update requirement with the email still awaiting verification.
         */
        data class GoToUpdateApp(val forceUpdate: Boolean, val emailToVerify : String) : Effect()
    }
}
