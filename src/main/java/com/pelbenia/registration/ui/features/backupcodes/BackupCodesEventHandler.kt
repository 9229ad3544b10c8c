/*
 * Turns each backup-codes Event into a call to its own callback, so an implementer writes only the
 * six handlers. handleEvent comes as a default implementation, which keeps the dispatch in one
 * place.
 */
package com.pelbenia.registration.ui.features.backupcodes

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface BackupCodesEventHandler : PelbeNiaEventHandler<BackupCodesContract.Event> {
    fun onBackClicked()

    fun onDismissClicked()

    fun onContinueClicked()

    fun onDownloadClicked()

    fun onGetNewCodesClicked()

    fun onConfirmationDialogConfirmed()

    override fun handleEvent(event: BackupCodesContract.Event) {
        // Each Event subtype maps to exactly one callback. A new subtype needs a branch here, or
        // it will never reach a handler.
        when (event) {
            BackupCodesContract.Event.BackClicked -> onBackClicked()
            BackupCodesContract.Event.DismissClicked -> onDismissClicked()
            BackupCodesContract.Event.ContinueClicked -> onContinueClicked()
            BackupCodesContract.Event.DownloadClicked -> onDownloadClicked()
            BackupCodesContract.Event.GetNewCodesClicked -> onGetNewCodesClicked()
            BackupCodesContract.Event.OnConfirmationDialogConfirmed -> onConfirmationDialogConfirmed()
        }
    }
}
