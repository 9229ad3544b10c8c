package com.pelbenia.exchange.ui.features.buy.details

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.exchange.response.ExchangeOrder

/**
 * One buy order as the exchange reports it: amounts, fees, how it was paid and where it stands.
 */
interface BuyDetailsContract {

    sealed class State : PelbeNiaContract.State {
        object Loading : State()
        object Error : State()
        data class Loaded(val order: ExchangeOrder, val isInstantAch: Boolean) : State()
    }

    sealed class Event : PelbeNiaContract.Event {
        object DismissClicked : Event()
        object OrderIdClicked : Event()
        object TransactionIdClicked : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Dismiss : Effect()
    }
}
