/*
 * Routes each sign-in event to its own abstract callback, so implementers supply the seven
 * on-methods and inherit the dispatch. The email and password are taken out of their events before
 * the call.
 */
package com.pelbenia.registration.ui.features.signin

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface SignInEventHandler : PelbeNiaEventHandler<SignInContract.Event> {
    override fun handleEvent(event: SignInContract.Event) {
        // Singleton events match by equality, while data events need is-checks to reach their
        // fields. Each new Event subtype needs a branch here and a matching callback.
        when (event) {
            SignInContract.Event.ContinueClicked -> onContinueClicked()
            SignInContract.Event.SkipClicked -> onSkipClicked()
            SignInContract.Event.ForgotPasswordClicked -> onForgotPasswordClicked()
            SignInContract.Event.CreateAccountClicked -> onCreateAccountClicked()
            is SignInContract.Event.EmailChanged -> onEmailChanged(event.email)
            is SignInContract.Event.PasswordChanged -> onPasswordChanged(event.password)
            is SignInContract.Event.TwoFactorConfirmationResultReceived -> onTwoFactorConfirmationResultReceived(event)
        }
    }

    fun onContinueClicked()
    fun onSkipClicked()
    fun onForgotPasswordClicked()
    fun onCreateAccountClicked()
    fun onEmailChanged(email: String)
    fun onPasswordChanged(password: String)
    fun onTwoFactorConfirmationResultReceived(event: SignInContract.Event.TwoFactorConfirmationResultReceived)
}
