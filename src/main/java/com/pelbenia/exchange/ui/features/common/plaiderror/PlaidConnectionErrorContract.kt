/*
 * Declares what the error screen can send and receive: two user events, a single State object that
 * carries no data, and one effect that returns to the start destination.
 */
package com.pelbenia.exchange.ui.features.common.plaiderror

import com.pelbenia.common.ui.base.PelbeNiaContract

class PlaidConnectionErrorContract: PelbeNiaContract {
    sealed class Event: PelbeNiaContract.Event {
        object TryAgainClicked: Event()
        object ContactSupportClicked: Event()
    }

    object State: PelbeNiaContract.State

    sealed class Effect: PelbeNiaContract.Effect {
        object BackToStartDestination: Effect()
    }
}
