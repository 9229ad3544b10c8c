/*
 * Routes each verify-email event to its own callback through a default handleEvent implementation
 * of the base handler. Implementers supply only the seven on* methods.
 */
package com.pelbenia.registration.ui.features.verifyemail

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface VerifyEmailEventHandler : PelbeNiaEventHandler<VerifyEmailContract.Event> {
    override fun handleEvent(event: VerifyEmailContract.Event) {
        // Covers every Event subclass; a new subclass needs its own branch here, or it reaches no
        // callback.
        when (event) {
            is VerifyEmailContract.Event.CodeChanged -> onCodeChanged(event.code)
            is VerifyEmailContract.Event.AllDigitsEntered -> onAllDigitsEntered()
            is VerifyEmailContract.Event.DismissClicked -> onDismissClicked()
            is VerifyEmailContract.Event.ChangeEmailClicked -> onChangeEmailClicked()
            is VerifyEmailContract.Event.ResendEmail -> onResendEmailClicked(event.showConfirmation)
            is VerifyEmailContract.Event.PasteClicked -> onPasteClicked()
            is VerifyEmailContract.Event.SuccessBottomSheetDismissed -> onSuccessBottomSheetDismissed()
        }
    }

    fun onCodeChanged(code: String)
    fun onAllDigitsEntered()
    fun onDismissClicked()
    fun onChangeEmailClicked()
    /**
     * Receives the showConfirmation flag unchanged from the ResendEmail event.
     */
    fun onResendEmailClicked(showConfirmation: Boolean)
    fun onPasteClicked()
    fun onSuccessBottomSheetDismissed()
}
