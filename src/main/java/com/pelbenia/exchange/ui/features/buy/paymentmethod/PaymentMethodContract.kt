package com.pelbenia.exchange.ui.features.buy.paymentmethod

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.network.exchange.model.PaymentInstrument

/**
 * The saved cards: pick one to pay with (buy/sell), add one, or remove one.
 */
interface PaymentMethodContract {

    data class State(
        val flow: AddCardFlow,
        val loading: Boolean = true,
        val cards: List<PaymentInstrument.Card> = emptyList(),
        /** Set once a card was added or removed here, so the caller reloads its own list. */
        val dataUpdated: Boolean = false,
        /** The card whose options sheet is open. */
        val cardPendingRemoval: PaymentInstrument.Card? = null,
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        /** The list is (re)loaded each time the screen shows, e.g. back from adding a card. */
        object ScreenShown : Event()
        object BackClicked : Event()
        object AddCardClicked : Event()
        data class CardClicked(val card: PaymentInstrument.Card) : Event()
        data class CardOptionsClicked(val card: PaymentInstrument.Card) : Event()
        object RemoveCardConfirmed : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        data class AddCard(val flow: AddCardFlow) : Effect()
        object ShowCardOptions : Effect()
        data class Finish(val result: PaymentMethodFragment.Result) : Effect()
    }
}
