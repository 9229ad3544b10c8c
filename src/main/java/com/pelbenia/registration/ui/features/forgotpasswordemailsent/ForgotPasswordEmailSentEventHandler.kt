/*
 * Routes each screen Event to one of three callbacks, so an implementer writes only the callbacks
 * and the default handleEvent does the dispatch.
 */
package com.pelbenia.registration.ui.features.forgotpasswordemailsent

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface ForgotPasswordEmailSentEventHandler :
    PelbeNiaEventHandler<ForgotPasswordEmailSentContract.Event> {
    fun onResendClicked()
    fun onDismissClicked()
    fun onChangeEmailClicked()

    override fun handleEvent(event: ForgotPasswordEmailSentContract.Event) {
        // Each Event object maps to exactly one callback; a new Event subclass needs its own
        // branch here.
        when (event) {
            is ForgotPasswordEmailSentContract.Event.ResendClicked -> onResendClicked()
            is ForgotPasswordEmailSentContract.Event.DismissClicked -> onDismissClicked()
            is ForgotPasswordEmailSentContract.Event.ChangeEmailClicked -> onChangeEmailClicked()
        }
    }
}
