/*
 * Sends each contract event to its own callback through a when over the sealed Event type.
 * Implementers then only write the five handlers, and a new event needs a matching branch and
 * callback here.
 */
package com.pelbenia.exchange.ui.features.sell.details

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface SellDetailsEventHandler : PelbeNiaEventHandler<SellDetailsContract.Event> {
    override fun handleEvent(event: SellDetailsContract.Event) {
        when (event) {
            is SellDetailsContract.Event.LoadData -> onLoadData()
            is SellDetailsContract.Event.DismissClicked -> onDismissClicked()
            is SellDetailsContract.Event.BackClicked -> onBackClicked()
            is SellDetailsContract.Event.OrderIdClicked -> onOrderIdClicked()
            is SellDetailsContract.Event.TransactionIdClicked -> onTransactionIdClicked()
        }
    }

    fun onLoadData()

    fun onDismissClicked()

    fun onBackClicked()

    fun onOrderIdClicked()

    fun onTransactionIdClicked()
}
