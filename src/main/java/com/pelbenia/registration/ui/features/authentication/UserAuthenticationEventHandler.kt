/*
 * Routes each authentication event to its own callback, so implementers write only the six
 * on-methods and never match on events themselves.
 */
package com.pelbenia.registration.ui.features.authentication

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface UserAuthenticationEventHandler : PelbeNiaEventHandler<UserAuthenticationContract.Event> {

    /**
     * Object events are matched by equality and data events by type check, which smart-casts them
     * so their fields can be passed on.
     */
    override fun handleEvent(event: UserAuthenticationContract.Event) {
        when (event) {
            UserAuthenticationContract.Event.DismissClicked -> onDismissClicked()
            UserAuthenticationContract.Event.AuthSucceeded -> onAuthSucceeded()
            is UserAuthenticationContract.Event.AuthFailed -> onAuthFailed(event.errorCode)
            UserAuthenticationContract.Event.PinValidated -> onPinValidated()
            UserAuthenticationContract.Event.OnPinLocked -> onPinLocked()
            is UserAuthenticationContract.Event.PinValidationFailed ->
                onPinValidationFailed(event.attemptsLeft)
        }
    }

    fun onDismissClicked()

    fun onPinValidated()

    fun onPinLocked()

    /**
     * Receives attemptsLeft unchanged from the PinValidationFailed event.
     */
    fun onPinValidationFailed(attemptsLeft: Int)

    fun onAuthSucceeded()

    /**
     * Receives errorCode unchanged from the AuthFailed event.
     */
    fun onAuthFailed(errorCode: Int)
}
