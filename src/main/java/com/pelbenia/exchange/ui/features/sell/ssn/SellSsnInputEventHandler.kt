/*
 * Maps each screen Event to its own callback, so implementers write only the four handlers and
 * inherit handleEvent.
 */
package com.pelbenia.exchange.ui.features.sell.ssn

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface SellSsnInputEventHandler : PelbeNiaEventHandler<SellSsnInputContract.Event> {
    fun onBackClicked()

    fun onDismissClicked()

    fun onSsnInputChanged(ssn: String)

    fun onConfirmClicked()

    override fun handleEvent(event: SellSsnInputContract.Event) {
        // Exhaustive over the sealed Event class, so a new subtype won't compile until it gets a
        // branch here.
        when (event) {
            SellSsnInputContract.Event.BackClicked -> onBackClicked()
            SellSsnInputContract.Event.ConfirmClicked -> onConfirmClicked()
            SellSsnInputContract.Event.DismissClicked -> onDismissClicked()
            is SellSsnInputContract.Event.SsnInputChanged -> onSsnInputChanged(event.ssn)
        }
    }
}
