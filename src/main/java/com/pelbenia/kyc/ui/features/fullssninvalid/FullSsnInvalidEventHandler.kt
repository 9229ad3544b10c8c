package com.pelbenia.kyc.ui.features.fullssninvalid

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.kyc.ui.features.fullssninvalid.FullSsnInvalidContract.Event

interface FullSsnInvalidEventHandler : PelbeNiaEventHandler<Event> {

    fun onGarsavexResultReceived(event: Event.GarsavexResultReceived)

    fun onTryAnotherMethodClicked()

    fun onContactSupportClicked()

    /**
     * Every Event subtype routes to its own method. Only GarsavexResultReceived passes the event
     * along, since it carries the Garsavex result.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.GarsavexResultReceived -> onGarsavexResultReceived(event)
            is Event.TryAnotherMethodClicked -> onTryAnotherMethodClicked()
            is Event.ContactSupport -> onContactSupportClicked()
        }
    }
}
