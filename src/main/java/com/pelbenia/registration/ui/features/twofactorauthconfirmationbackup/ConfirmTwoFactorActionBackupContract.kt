/*
 * Declares the screen's contract: an immutable State with the entered code and loading and error
 * flags, one-shot Effects for navigation, the success bottom sheet and returning a result, and the
 * user Events that drive them.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmationbackup

import android.app.Activity
import android.os.Bundle

import com.pelbenia.common.ui.base.PelbeNiaContract

interface ConfirmTwoFactorActionBackupContract {

    /**
     * Defaults describe the screen as first shown: empty code, no spinner and no error.
     */
    data class State(
        val code: String = "",
        val loadingVisible: Boolean = false,
        val codeErrorVisible: Boolean = false,
    ) : PelbeNiaContract.State

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        object BackToEntryPoint : Effect()
        object AccountLocked : Effect()
        object ShowSuccessBottomSheet : Effect()
        object HideSuccessBottomSheet : Effect()
        /**
         * Without an explicit code, dismissing reports Activity.RESULT_CANCELED.
         */
        data class Dismiss(val resultCode: Int = Activity.RESULT_CANCELED) : Effect()
        data class SetResult(val requestKey: Int, val bundle: Bundle) : Effect()
    }

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object DismissClicked : Event()
        data class CodeChanged(val code: String) : Event()
        object AllDigitsEntered : Event()
        object SuccessBottomSheetDismissed : Event()
    }
}
