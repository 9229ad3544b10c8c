/*
 * Sends each state-picker Event to its own method, so the view model only implements the three
 * methods below and gets the dispatching from handleEvent.
 */
package com.pelbenia.kyc.ui.features.stateselection

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.kyc.ui.features.stateselection.StateSelectionContract.Event
import com.pelbenia.network.registration.model.CountryState

interface StateSelectionEventHandler : PelbeNiaEventHandler<Event> {

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.BackClicked -> onBackClicked()
            is Event.SearchChanged -> onSearchChanged(event.query)
            is Event.StateSelected -> onStateSelected(event.state)
        }
    }

    fun onBackClicked()

    fun onSearchChanged(query: String?)

    fun onStateSelected(state: CountryState)
}
