package com.pelbenia.exchange.ui.features.swap.processing

import com.pelbenia.common.ui.base.PelbeNiaContract

interface SwapProcessingContract {

    /** The pair being swapped, for the titles; the order id stays in the view model. */
    data class State(
        val originCurrency: String,
        val destinationCurrency: String,
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object GoHomeClicked : Event()
        object OpenSwapDetails : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Dismiss : Effect()
        object GoHome : Effect()
        data class OpenDetails(val id: String) : Effect()
    }
}
