/*
 * Routes each TwoFactorVerifyEmailContract.Event to exactly one callback, so implementers supply
 * the six on-methods and inherit handleEvent. CodeChanged is the only event that carries data, and
 * its code string is passed straight through.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface TwoFactorVerifyEmailEventHandler :
    PelbeNiaEventHandler<TwoFactorVerifyEmailContract.Event> {
    override fun handleEvent(event: TwoFactorVerifyEmailContract.Event) {
        // The when is an expression over a sealed class and has no else branch. Adding a new Event
        // subtype therefore stops compiling until it is routed here.
        return when (event) {
            is TwoFactorVerifyEmailContract.Event.CodeChanged -> onCodeChanged(event.code)
            TwoFactorVerifyEmailContract.Event.AllDigitsEntered -> onAllDigitsEntered()
            TwoFactorVerifyEmailContract.Event.BackClicked -> onBackClicked()
            TwoFactorVerifyEmailContract.Event.DismissClicked -> onDismissClicked()
            TwoFactorVerifyEmailContract.Event.ResendEmailClicked -> onResendEmailClicked()
            TwoFactorVerifyEmailContract.Event.SuccessBottomSheetDismissed -> onSuccessBottomSheetDismissed()
        }
    }

    fun onCodeChanged(code: String)
    fun onAllDigitsEntered()
    fun onBackClicked()
    fun onDismissClicked()
    fun onResendEmailClicked()
    fun onSuccessBottomSheetDismissed()
}
