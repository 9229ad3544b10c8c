/*
 * Defines the two-factor confirmation screen's state, the user events it accepts and the one-off
 * effects it emits. Events are dispatched through ConfirmTwoFactorActionEventHandler. Effects tell
 * the view to navigate, set a result, show or hide the success sheet, or move on to backup-code
 * entry.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import android.os.Bundle
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType

interface ConfirmTwoFactorActionContract {
    /**
     * authType has no default, so every State must be built with one. The other fields start as an
     * empty code, no email and hidden loading and error indicators.
     */
    data class State(
        val authType: TwoFactorAuthType,
        val code: String = "",
        val email: String? = null,
        val loadingVisible: Boolean = false,
        val codeErrorVisible: Boolean = false
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object DismissClicked : Event()
        object ResendEmailClicked : Event()
        object NoAccessToTotpClicked : Event()
        object AllDigitsEntered : Event()
        object SuccessBottomSheetDismissed : Event()
        data class CodeChanged(val code: String) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        object BackToEntryPoint : Effect()
        object ShowSuccessBottomSheet : Effect()
        object HideSuccessBottomSheet : Effect()
        data class SetResult(val requestKey: Int, val bundle: Bundle) : Effect()
        object AccountLocked : Effect()

        /**
         * Carries a handler object with the effect, so whoever receives it gets that instance
         * directly.
         */
        data class EnterBackupCode(
            val handler: ConfirmTwoFactorActionHandler
        ) : Effect()
    }
}
