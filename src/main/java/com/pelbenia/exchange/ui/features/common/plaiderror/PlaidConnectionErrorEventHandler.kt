/*
 * Routes each event in the contract to its own callback, so an implementer only has to supply the
 * two methods.
 */
package com.pelbenia.exchange.ui.features.common.plaiderror

import com.pelbenia.common.ui.base.PelbeNiaEventHandler

interface PlaidConnectionErrorEventHandler: PelbeNiaEventHandler<PlaidConnectionErrorContract.Event> {
    override fun handleEvent(event: PlaidConnectionErrorContract.Event) {
        when (event) {
            is PlaidConnectionErrorContract.Event.TryAgainClicked -> onTryAgainClicked()
            is PlaidConnectionErrorContract.Event.ContactSupportClicked -> onContactSupportClicked()
        }
    }

    /**
     * Both callbacks take no arguments because the event objects carry no data.
     */
    fun onTryAgainClicked()
    fun onContactSupportClicked()
}
