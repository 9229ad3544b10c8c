/*
 * Turns withdrawal-processing events into calls on one method per event. Implementers supply the
 * four callbacks and inherit the dispatch.
 */
package com.pelbenia.exchange.ui.features.sell.processing

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface WithdrawalProcessingEventHandler : PelbeNiaEventHandler<WithdrawalProcessingContract.Event> {
    fun onTryDifferentMethodClicked()
    fun onContactSupportClicked()
    fun onBackToHomeClicked()
    fun onSellDetailsClicked()

    override fun handleEvent(event: WithdrawalProcessingContract.Event) {
        // Each Event object maps to exactly one callback, so a new Event subtype needs both a
        // branch here and a matching method.
        when (event) {
            is WithdrawalProcessingContract.Event.BackToHomeClicked -> onBackToHomeClicked()
            is WithdrawalProcessingContract.Event.ContactSupportClicked -> onContactSupportClicked()
            is WithdrawalProcessingContract.Event.SellDetailsClicked -> onSellDetailsClicked()
            is WithdrawalProcessingContract.Event.TryDifferentMethodClicked -> onTryDifferentMethodClicked()
        }
    }
}
