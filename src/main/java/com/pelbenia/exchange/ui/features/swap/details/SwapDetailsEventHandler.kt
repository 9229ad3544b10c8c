/*
 * Routes each swap details event to its own handler method: an implementer writes the six on-
 * methods, and the default handleEvent picks the one for the incoming event, so a view model never
 * matches on events itself.
 */
package com.pelbenia.exchange.ui.features.swap.details

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface SwapDetailsEventHandler : PelbeNiaEventHandler<SwapDetailsContract.Event> {

    fun onLoadData()
    fun onDismissClicked()
    fun onBackClicked()
    fun onOrderIdClicked()
    fun onSourceTransactionIdClicked()
    fun onDestinationTransactionIdClicked()

    /**
     * Every event here is an object, so each branch matches by equality and none carries data.
     */
    override fun handleEvent(event: SwapDetailsContract.Event) {
        when (event) {
            SwapDetailsContract.Event.LoadData -> onLoadData()
            SwapDetailsContract.Event.DismissClicked -> onDismissClicked()
            SwapDetailsContract.Event.BackClicked -> onBackClicked()
            SwapDetailsContract.Event.OrderIdClicked -> onOrderIdClicked()
            SwapDetailsContract.Event.SourceTransactionIdClicked -> onSourceTransactionIdClicked()
            SwapDetailsContract.Event.DestinationTransactionIdClicked -> onDestinationTransactionIdClicked()
        }
    }
}
