/*
 * Routes each verification-status Event to its own callback. An implementer supplies the seven
 * on-methods and inherits handleEvent, which matches the event's type and calls the matching
 * method once.
 */
package com.pelbenia.kyc.ui.features.status

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.garsavex.Result

interface VerificationStatusEventHandler : PelbeNiaEventHandler<VerificationStatusContract.Event> {

    fun onTryAgainClicked()
    fun onTryLaterClicked()

    fun onBuyAssetsClicked()
    fun onReceiveAssetsClicked()
    fun onFundWalletWithAchClicked()

    fun onGarsavexResultReceived(result: Result)

    fun onContactUsClicked()

    /**
     * GarsavexResultReceived is the only event carrying data; its Garsavex Result is passed through
     * unchanged.
     */
    override fun handleEvent(event: VerificationStatusContract.Event) {
        // The object events are matched with is, which works for singletons too. A new Event
        // subclass needs its own branch and method here, or it is never passed on.
        when (event) {
            is VerificationStatusContract.Event.TryAgainClicked -> onTryAgainClicked()
            is VerificationStatusContract.Event.TryLaterClicked -> onTryLaterClicked()
            is VerificationStatusContract.Event.BuyAssetsClicked -> onBuyAssetsClicked()
            is VerificationStatusContract.Event.ReceiveAssetsClicked -> onReceiveAssetsClicked()
            is VerificationStatusContract.Event.FundWalletWithAchClicked -> onFundWalletWithAchClicked()
            is VerificationStatusContract.Event.GarsavexResultReceived -> onGarsavexResultReceived(event.result)
            is VerificationStatusContract.Event.ContactUsClicked -> onContactUsClicked()
        }
    }
}
