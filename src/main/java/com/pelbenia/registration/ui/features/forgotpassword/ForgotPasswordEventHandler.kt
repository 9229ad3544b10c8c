/*
 * Routes each forgot-password event to its own callback, so implementers only need to write the
 * four handlers.
 */
package com.pelbenia.registration.ui.features.forgotpassword

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface ForgotPasswordEventHandler : PelbeNiaEventHandler<ForgotPasswordContract.Event> {
    override fun handleEvent(event: ForgotPasswordContract.Event) {
        // Each Event subtype needs a branch here and a matching callback; EmailChanged passes on
        // only its email string.
        when (event) {
            is ForgotPasswordContract.Event.BackClicked -> onBackClicked()
            is ForgotPasswordContract.Event.ContinueClicked -> onContinueClicked()
            is ForgotPasswordContract.Event.SuccessBottomSheetDismissed -> onSuccessBottomSheetDismissed()
            is ForgotPasswordContract.Event.EmailChanged -> onEmailChanged(event.email)
        }
    }

    fun onEmailChanged(email: String)
    fun onContinueClicked()
    fun onBackClicked()
    fun onSuccessBottomSheetDismissed()
}
