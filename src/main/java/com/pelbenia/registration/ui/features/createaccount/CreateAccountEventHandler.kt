/*
 * Routes every create-account Event to one callback per Event subclass, unwrapping payloads so
 * implementers receive plain values. handleEvent is supplied here as a default, so implementers
 * only write the nine callbacks.
 */
package com.pelbenia.registration.ui.features.createaccount

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface CreateAccountEventHandler : PelbeNiaEventHandler<CreateAccountContract.Event> {
    override fun handleEvent(event: CreateAccountContract.Event) {
        // Each of the nine Event subclasses has exactly one branch.
        when (event) {
            is CreateAccountContract.Event.NextClicked -> {onNextClicked()}
            is CreateAccountContract.Event.SkipClicked -> {onSkipClicked()}
            is CreateAccountContract.Event.TermsClicked ->{onTermsClicked()}
            is CreateAccountContract.Event.SignInClicked -> {onSignInClicked()}
            is CreateAccountContract.Event.EmailChanged -> {onEmailChanged(event.email)}
            is CreateAccountContract.Event.PromotionsClicked -> {onPromotionsClicked(event.checked)}
            is CreateAccountContract.Event.TermsCheckboxChanged -> {onTermsCheckboxChanged(event.checked)}
            is CreateAccountContract.Event.PasswordChanged -> {onPasswordChanged(event.password)}
            is CreateAccountContract.Event.PasswordConfirmChanged -> {onPasswordConfirmChanged(event.password)}

        }
    }

    /**
     * The callbacks return nothing, so any result must go through the implementer's own state or
     * effects.
     */
    fun onNextClicked()
    fun onTermsCheckboxChanged(isChecked: Boolean)
    fun onPromotionsClicked(isChecked: Boolean)
    fun onTermsClicked()
    fun onSkipClicked()
    fun onSignInClicked()
    fun onEmailChanged(email: String)
    fun onPasswordChanged(password: String)
    fun onPasswordConfirmChanged(password: String)
}
