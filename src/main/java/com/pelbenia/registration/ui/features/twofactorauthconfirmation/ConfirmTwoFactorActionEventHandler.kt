/*
 * Maps each confirmation-screen event to its own callback, so implementers write one method per
 * event instead of matching on types. handleEvent is a default implementation of
 * PelbeNiaEventHandler. Only CodeChanged carries data, and its code is passed on to the callback.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface ConfirmTwoFactorActionEventHandler :
    PelbeNiaEventHandler<ConfirmTwoFactorActionContract.Event> {

    fun onBackClicked()

    fun onDismissClicked()

    fun onResendEmailClicked()

    fun onNoAccessToTotpClicked()

    fun onAllDigitsEntered()

    fun onCodeChanged(code: String)

    fun onSuccessBottomSheetDismissed()

    override fun handleEvent(event: ConfirmTwoFactorActionContract.Event) {
        // The when is a statement over a sealed class. A new Event subclass needs its own branch
        // and callback here, or it reaches no handler.
        when (event) {
            is ConfirmTwoFactorActionContract.Event.BackClicked -> onBackClicked()
            is ConfirmTwoFactorActionContract.Event.DismissClicked -> onDismissClicked()
            is ConfirmTwoFactorActionContract.Event.ResendEmailClicked -> onResendEmailClicked()
            is ConfirmTwoFactorActionContract.Event.NoAccessToTotpClicked -> onNoAccessToTotpClicked()
            is ConfirmTwoFactorActionContract.Event.AllDigitsEntered -> onAllDigitsEntered()
            is ConfirmTwoFactorActionContract.Event.CodeChanged -> onCodeChanged(event.code)
            is ConfirmTwoFactorActionContract.Event.SuccessBottomSheetDismissed -> onSuccessBottomSheetDismissed()
        }
    }
}
