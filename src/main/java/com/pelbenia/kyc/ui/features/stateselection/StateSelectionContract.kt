package com.pelbenia.kyc.ui.features.stateselection

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.registration.model.CountryState

interface StateSelectionContract {

    /**
     * [states] is the whole list the caller passed; [items] is the part of it that matches
     * [search] and is what the list shows.
     */
    data class State(
        val states: List<CountryState> = emptyList(),
        val search: String = "",
        val items: List<CountryState> = emptyList(),
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        data class SearchChanged(val query: String?) : Event()
        data class StateSelected(val state: CountryState) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        /**
         * A null state tells the caller that the picker closed with no selection.
         */
        data class Back(val requestKey: String, val state: CountryState?) : Effect()
    }
}
