/*
 * Maps every Event of the setup contract to its own callback, so implementers write one method per
 * event instead of a dispatcher. The when is exhaustive over the sealed Event class, so adding an
 * Event subclass fails to compile until a branch and a matching method are added here.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.registration.ui.features.twofactorauth.SetupTwoFactorAuthenticationContract.Event

interface SetupTwoFactorAuthenticationEventHandler : PelbeNiaEventHandler<Event> {
    /**
     * Events that carry data are passed through whole so the handler can read the setup type or
     * the extras Bundle. Object events need no argument.
     */
    override fun handleEvent(event: Event) = when (event) {
        is Event.BackClicked -> onBackClicked()
        is Event.EmailClicked -> onEmailClicked()
        is Event.DismissClicked -> onDismissClicked()
        is Event.AuthAppClicked -> onAuthAppClicked()
        is Event.SettingsClicked -> onSettingsClicked()
        is Event.OnSetupCompleted -> onSetupCompleted(event)
        is Event.BackupCodesClicked -> onBackupCodesClicked()
        is Event.SettingsScreenModified -> onSettingsScreenModified()
        is Event.DisableTwoFactorClicked -> onDisableTwoFactorClicked()
        is Event.OnUserAuthenticationSucceed -> onUserAuthenticationSucceed(event)
        is Event.OnChangeMethodDialogConfirmed -> onChangeMethodDialogConfirmed(event)
        is Event.OnDisableMethodDialogConfirmed -> onDisableMethodDialogConfirmed(event)
    }

    fun onBackClicked()
    fun onDismissClicked()
    fun onBackupCodesClicked()
    fun onDisableTwoFactorClicked()
    fun onEmailClicked()
    fun onAuthAppClicked()
    fun onSettingsClicked()
    fun onSetupCompleted(event: Event.OnSetupCompleted)
    fun onUserAuthenticationSucceed(event: Event.OnUserAuthenticationSucceed)
    fun onChangeMethodDialogConfirmed(event: Event.OnChangeMethodDialogConfirmed)
    fun onDisableMethodDialogConfirmed(event: Event.OnDisableMethodDialogConfirmed)
    fun onSettingsScreenModified()
}
