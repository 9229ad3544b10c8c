/*
 * Lets implementers supply five callbacks while the default handleEvent routes each Event to one
 * of them.
 */
package com.pelbenia.registration.ui.features.resetpassword

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface ResetPasswordEventHandler :
    PelbeNiaEventHandler<ResetPasswordContract.Event> {

    override fun handleEvent(event: ResetPasswordContract.Event) {
        // Each Event subclass maps to exactly one callback, so a new Event needs both a branch
        // here and a matching callback.
        when (event) {
            is ResetPasswordContract.Event.ContinueClicked -> onContinueClicked()
            // The Event is a singleton object, so it is matched by equality rather than with is.
            ResetPasswordContract.Event.SuccessBottomSheetDismissed -> onSuccessBottomSheetDismissed()
            is ResetPasswordContract.Event.PasswordChanged -> onPasswordChanged(event.password)
            is ResetPasswordContract.Event.PasswordConfirmChanged -> onPasswordConfirmChanged(event.password)
            is ResetPasswordContract.Event.TwoFactorConfirmationResultReceived ->
                onTwoFactorConfirmationResultReceived(event)
        }
    }

    fun onContinueClicked()
    fun onPasswordChanged(password: String)
    fun onPasswordConfirmChanged(password: String)
    fun onSuccessBottomSheetDismissed()
    /**
     * Unlike the password callbacks, this one gets the whole event rather than its unpacked field.
     */
    fun onTwoFactorConfirmationResultReceived(
        event: ResetPasswordContract.Event.TwoFactorConfirmationResultReceived
    )
}
