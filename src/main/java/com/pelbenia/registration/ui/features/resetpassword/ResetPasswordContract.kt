/*
 * Describes the reset-password screen: the State it renders, the Events the UI sends and the
 * one-off Effects it gets back. Typing updates the password fields, and Continue may lead to a
 * two-factor check. That check's result comes back as an Event, and the flow ends through the
 * success bottom sheet or navigation.
 */
package com.pelbenia.registration.ui.features.resetpassword

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler

interface ResetPasswordContract {

    /**
     * Only code lacks a default, so it must be given when State is created; the other fields start
     * empty or false.
     */
    data class State(
        val code: String,
        val password: String = "",
        val passwordConfirm: String = "",
        val continueEnabled: Boolean = false,
        val loadingVisible: Boolean = false,
        val passwordError: Boolean = false,
        val passwordConfirmError: Boolean = false
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {

        object ContinueClicked : Event()
        object SuccessBottomSheetDismissed : Event()
        data class PasswordChanged(val password: String) : Event()
        data class PasswordConfirmChanged(val password: String) : Event()
        /**
         * The result is nullable, so handlers must also cover receiving no result.
         */
        data class TwoFactorConfirmationResultReceived(
            val result: ConfirmTwoFactorActionHandler.Result?
        ) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {

        object Dismiss : Effect()
        object GoToSignIn : Effect()
        object ShowSuccessBottomSheet: Effect()
        object HideSuccessBottomSheet : Effect()
        /**
         * Carries the email, auth type and handler that the two-factor verification step needs.
         */
        data class TwoFactorVerification(
            val email: String,
            val authType: TwoFactorAuthType,
            val handler: ConfirmTwoFactorActionHandler
        ) : Effect()
    }
}
