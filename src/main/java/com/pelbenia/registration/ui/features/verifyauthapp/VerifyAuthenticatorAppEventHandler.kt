/*
 * Turns each contract event into a call on its matching method, so an implementer writes only the
 * five callbacks and inherits the dispatch.
 */
package com.pelbenia.registration.ui.features.verifyauthapp

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface VerifyAuthenticatorAppEventHandler : PelbeNiaEventHandler<VerifyAuthenticatorAppContract.Event> {
    override fun handleEvent(event: VerifyAuthenticatorAppContract.Event) {
        // There is one branch per Event subtype declared in the contract; only CodeChanged carries
        // data, and its code string is passed on unchanged.
        when (event) {
            is VerifyAuthenticatorAppContract.Event.BackClicked -> onBackClicked()
            is VerifyAuthenticatorAppContract.Event.DismissClicked -> onDismissClicked()
            is VerifyAuthenticatorAppContract.Event.CodeChanged -> onCodeChanged(event.code)
            is VerifyAuthenticatorAppContract.Event.AllDigitsEntered -> onAllDigitsEntered()
            is VerifyAuthenticatorAppContract.Event.SuccessBottomSheetDismissed -> onSuccessBottomSheetDismissed()
        }
    }

    fun onBackClicked()
    fun onDismissClicked()
    fun onCodeChanged(code: String)
    fun onAllDigitsEntered()
    fun onSuccessBottomSheetDismissed()
}
