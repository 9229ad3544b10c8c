/*
 * Routes each processing-screen event to its own method, so implementers supply only
 * onGoHomeClicked and onOpenSwapDetails.
 */
package com.pelbenia.exchange.ui.features.swap.processing

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface SwapProcessingEventHandler : PelbeNiaEventHandler<SwapProcessingContract.Event> {

    fun onGoHomeClicked()

    fun onOpenSwapDetails()

    /**
     * Each event maps to one method; a new Event subclass needs a branch here.
     */
    override fun handleEvent(event: SwapProcessingContract.Event) {
        when (event) {
            SwapProcessingContract.Event.GoHomeClicked -> onGoHomeClicked()
            SwapProcessingContract.Event.OpenSwapDetails -> onOpenSwapDetails()
        }
    }
}
