/*
 * Declares the swap details screen's events, states and effects as sealed hierarchies built on
 * PelbeNiaContract's types, so a `when` over any of them must cover every listed case.
 */
package com.pelbenia.exchange.ui.features.swap.details

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.exchange.response.ExchangeOrder

interface SwapDetailsContract {

    sealed class Event : PelbeNiaContract.Event {
        object LoadData : Event()
        object DismissClicked : Event()
        object BackClicked : Event()
        object OrderIdClicked : Event()
        object SourceTransactionIdClicked : Event()
        object DestinationTransactionIdClicked : Event()
    }

    sealed class State : PelbeNiaContract.State {
        object Loading : State()
        /**
         * Only Loaded carries data, the ExchangeOrder to show; Loading and Error carry nothing.
         */
        data class Loaded(val data: ExchangeOrder) : State()
        object Error : State()
    }

    /**
     * Effects are navigation requests kept apart from State, so closing the screen does not
     * replace what is shown.
     */
    sealed class Effect : PelbeNiaContract.Effect {
        object Dismiss : Effect()
        object GoBack : Effect()
    }

}
