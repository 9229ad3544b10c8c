/*
 * Drives the backup-codes screen: it requests the user's recovery codes as soon as it is created,
 * lets the user regenerate them, save them to Downloads, and leave only after confirming a warning
 * dialog. Screen events arrive through the BackupCodesEventHandler overrides. Each one either
 * emits a one-off effect or goes through callApi, which sets loadingVisible around the request and
 * writes any non-empty code list into state. Downloading reads currentState, so it saves whichever
 * codes were stored last.
 */
package com.pelbenia.registration.ui.features.backupcodes

import androidx.lifecycle.SavedStateHandle
import com.zalmefen.theme.R.string as Strings
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.common.ui.dialog.PelbeNiaGenericDialogArgs
import com.pelbenia.common.utils.SaveContentToDownloadsFolder
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi

class BackupCodesViewModel(
    savedStateHandle: SavedStateHandle,
    private val twoFactorAuthApi: TwoFactorAuthApi,
    private val saveContentToDownloadsFolder: SaveContentToDownloadsFolder,
) : PelbeNiaViewModel<BackupCodesContract.State, BackupCodesContract.Event, BackupCodesContract.Effect>(
    savedStateHandle
), BackupCodesEventHandler {

    /**
     * The request key tags the confirmation dialog, and the result key is the event id carried by
     * that dialog's only button.
     */
    companion object {
        internal const val REQUEST_KEY_CONFIRMATION_DIALOG = "req_key_confirm_dialog"
        internal const val EXTRA_CONFIRMATION_DIALOG_RESULT_OK = "res_key_confirm_dialog_ok"
    }

    /**
     * Runs during construction, so each new instance fetches the codes once without any screen
     * event.
     */
    init {
        loadInitialData()
    }

    override fun createInitialState(): BackupCodesContract.State = BackupCodesContract.State()

    override fun onBackClicked() = setEffect { BackupCodesContract.Effect.Back }

    override fun onDismissClicked() = setEffect { BackupCodesContract.Effect.Dismiss() }

    /**
     * Continue does not navigate. It opens a warning dialog, and leaving happens only in
     * onConfirmationDialogConfirmed.
     */
    override fun onContinueClicked() = setEffect {
        BackupCodesContract.Effect.ShowConfirmationDialog(
            PelbeNiaGenericDialogArgs(
                requestKey = REQUEST_KEY_CONFIRMATION_DIALOG,
                resTitleId = Strings.Alert_Important,
                resMessageId = Strings.TwoStep_App_BackupCodes_warning,
                firstButton = PelbeNiaGenericDialogArgs.ButtonData(
                    resTextId = Strings.Button_iUnderstand,
                    resEventId = EXTRA_CONFIRMATION_DIALOG_RESULT_OK
                )
            )
        )
    }

    override fun onDownloadClicked() {
        // The file name is fixed, so every download is saved under the same name. The returned
        // Boolean picks the effect below.
        val saved = saveContentToDownloadsFolder(
            "rw_backup_codes.txt",
            "text/plain",
            currentState.backupCodesString
        )
        setEffect {
            if (saved)
                PelbeNiaUiEffect.ShowInfoRes(
                    message = Strings.TwoStep_App_BackupCodes_SavedMessage
                )
            else PelbeNiaUiEffect.ShowErrorRes(Strings.ErrorMessages_default)
        }
    }

    /**
     * Asks the server to reset the codes, then handles the reply exactly as loadInitialData does.
     */
    override fun onGetNewCodesClicked() {
        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { twoFactorAuthApi.resetRecoveryCodes() }
        ) {
            when (it) {
                is ApiResponse.Success -> {
                    val codes = it.data?.codes
                    // Covers both a missing payload and a null or empty list. The state is left
                    // unchanged, so any earlier codes stay on screen.
                    if (codes.isNullOrEmpty()) {
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(Strings.ErrorMessages_default) }
                    } else {
                        setState {
                            copy(backupCodes = codes)
                        }
                    }
                }
                is ApiResponse.Error.Api -> setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                is ApiResponse.Error.Internal -> setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
            }
        }
    }

    /**
     * This is the only handler that emits BackToMainScreen.
     */
    override fun onConfirmationDialogConfirmed() =
        setEffect { BackupCodesContract.Effect.BackToMainScreen }

    fun loadInitialData() {
        callApi(
            startState = { copy(loadingVisible = true) },
            endState = { copy(loadingVisible = false) },
            action = { twoFactorAuthApi.getRecoveryCodes() }
        ) {
            when (it) {
                is ApiResponse.Success -> {
                    val codes = it.data?.codes
                    if (codes.isNullOrEmpty()) {
                        setEffect { PelbeNiaUiEffect.ShowErrorRes(Strings.ErrorMessages_default) }
                    } else {
                        setState {
                            copy(backupCodes = codes)
                        }
                    }
                }
                is ApiResponse.Error.Api -> setEffect { PelbeNiaUiEffect.ShowError(it.message) }
                is ApiResponse.Error.Internal -> setEffect { PelbeNiaUiEffect.ShowErrorRes(it.message) }
            }
        }
    }

}
