/*
 * Routes each withdrawal preview event to its own callback, so an implementer writes eight methods
 * rather than one dispatch. The default handleEvent checks the event's subtype and calls the
 * matching method.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface WithdrawalPreviewEventHandler : PelbeNiaEventHandler<WithdrawalPreviewContract.Event> {

    /**
     * This when has no else branch, so the compiler needs every Event subtype listed here. A new
     * event will not compile until it gets a branch and a callback.
     */
    override fun handleEvent(event: WithdrawalPreviewContract.Event) = when (event) {
        is WithdrawalPreviewContract.Event.OnConfirmClicked -> onConfirmClicked()
        is WithdrawalPreviewContract.Event.OnBackPressed -> onBackClicked()
        is WithdrawalPreviewContract.Event.OnDismissClicked -> onDismissClicked()
        is WithdrawalPreviewContract.Event.OnTermsChanged -> onTermsChanged(event.accepted)
        is WithdrawalPreviewContract.Event.OnGarsavexResultReceived -> onGarsavexResultReceived(event)
        is WithdrawalPreviewContract.Event.OnTermsAndConditionsClicked -> onTermsAndConditionsClicked()
        is WithdrawalPreviewContract.Event.OnUserAuthenticationSucceed -> onUserAuthenticationSucceed()
        is WithdrawalPreviewContract.Event.TwoFactorConfirmationResultReceived -> onTwoFactorConfirmationResultReceived(event)
    }

    fun onConfirmClicked()

    fun onBackClicked()

    fun onDismissClicked()

    fun onTermsChanged(accepted: Boolean)

    fun onGarsavexResultReceived(event: WithdrawalPreviewContract.Event.OnGarsavexResultReceived)

    fun onTermsAndConditionsClicked()

    fun onUserAuthenticationSucceed()

    fun onTwoFactorConfirmationResultReceived(event: WithdrawalPreviewContract.Event.TwoFactorConfirmationResultReceived)
}
