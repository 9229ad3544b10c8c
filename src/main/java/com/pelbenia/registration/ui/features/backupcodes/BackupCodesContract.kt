/*
 * Describes the backup-codes screen's state, user events and one-off effects, which the event
 * handler and UI share. State holds a loading flag and the code list.
 */
package com.pelbenia.registration.ui.features.backupcodes

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs

interface BackupCodesContract {
    data class State(
        val loadingVisible: Boolean = false,
        val backupCodes: List<String> = listOf(),
    ) : PelbeNiaContract.State {
        /**
         * Joins the codes one per line, so ["a1", "b2"] becomes "a1\nb2".
         */
        val backupCodesString: String
            get() = backupCodes.joinToString("\n")
    }

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object DismissClicked : Event()
        object ContinueClicked : Event()
        object DownloadClicked : Event()
        object GetNewCodesClicked : Event()
        object OnConfirmationDialogConfirmed : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        /**
         * resultCode is 0 unless the sender supplies one.
         */
        data class Dismiss(val resultCode: Int = 0) : Effect()
        object BackToMainScreen : Effect()
        data class ShowConfirmationDialog(val args: PelbeNiaGenericDialogArgs) : Effect()
    }
}
