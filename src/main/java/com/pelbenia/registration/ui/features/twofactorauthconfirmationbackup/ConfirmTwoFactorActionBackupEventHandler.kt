/*
 * Routes each contract Event to its own callback, so implementers only supply the five callbacks
 * and never match on events themselves.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmationbackup

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface ConfirmTwoFactorActionBackupEventHandler :
    PelbeNiaEventHandler<ConfirmTwoFactorActionBackupContract.Event> {

    fun onBackClicked()

    fun onDismissClicked()

    fun onCodeChanged(code: String)

    fun onAllDigitsEntered()

    fun onSuccessBottomSheetDismissed()

    /**
     * Each Event subclass maps to exactly one callback. Only CodeChanged carries data, and its
     * code string is unwrapped before it is passed on.
     */
    override fun handleEvent(event: ConfirmTwoFactorActionBackupContract.Event) {
        when (event) {
            is ConfirmTwoFactorActionBackupContract.Event.BackClicked -> onBackClicked()
            is ConfirmTwoFactorActionBackupContract.Event.DismissClicked -> onDismissClicked()
            is ConfirmTwoFactorActionBackupContract.Event.CodeChanged -> onCodeChanged(event.code)
            is ConfirmTwoFactorActionBackupContract.Event.AllDigitsEntered -> onAllDigitsEntered()
            is ConfirmTwoFactorActionBackupContract.Event.SuccessBottomSheetDismissed -> onSuccessBottomSheetDismissed()
        }
    }
}
