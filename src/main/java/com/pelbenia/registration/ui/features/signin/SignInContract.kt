/*
 * Defines the sign-in screen's contract: the state it shows, the user actions it accepts and the
 * one-off effects it emits. State holds the typed email and password, whether continue is enabled
 * and whether loading shows. Events are user actions plus a nullable two-factor confirmation
 * result. Effects cover navigation, dismissal with a result code, an app-update prompt and a
 * two-factor verification request.
 */
package com.pelbenia.registration.ui.features.signin

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler

interface SignInContract {
    /**
     * With all defaults, both fields are empty, continue is disabled and no loading indicator
     * shows.
     */
    data class State(
        val email: String = "",
        val password: String = "",
        val continueEnabled: Boolean = false,
        val loadingVisible: Boolean = false,
    ) : PelbeNiaContract.State
    sealed class Event : PelbeNiaContract.Event {
        object ContinueClicked : Event()
        object SkipClicked : Event()
        object ForgotPasswordClicked : Event()
        object CreateAccountClicked : Event()
        data class EmailChanged(val email: String) : Event()
        data class PasswordChanged(val password: String) : Event()
        /**
         * The result is nullable, so whatever handles this event must cope with receiving no
         * result.
         */
        data class TwoFactorConfirmationResultReceived(
            val result: ConfirmTwoFactorActionHandler.Result?,
        ) : Event()
    }
    sealed class Effect : PelbeNiaContract.Effect {
        object GoToForgotPassword : Effect()
        object GoToCreateAccount : Effect()
        data class Dismiss(val resultCode: Int) : Effect()
        data class AppUpdate(val forceUpdate: Boolean) : Effect()
        data class TwoFactorVerification(
            val email: String,
            val authType: TwoFactorAuthType,
            val handler: SignInTwoFactorHandler,
        ) : Effect()
    }
}
