package com.pelbenia.exchange.ui.features.buy.addcard

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AddCardFlow

/**
 * The card details. They never reach our server: the card tokeniser turns them into a token,
 * which the billing address screen then posts.
 */
interface AddCardContract {

    data class State(
        val loading: Boolean = false,
        val cardNumberError: Boolean = false,
        val dateError: Boolean = false,
        val cvvError: Boolean = false,
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        data class ConfirmClicked(val cardNumber: String, val date: String, val cvv: String) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        data class OpenBillingAddress(val cardToken: String, val flow: AddCardFlow) : Effect()
    }
}
