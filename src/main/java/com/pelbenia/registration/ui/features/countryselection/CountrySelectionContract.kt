package com.pelbenia.registration.ui.features.countryselection

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.registration.model.Country

interface CountrySelectionContract {

    /**
     * countries keeps the whole loaded list so that each search filters from it, while items holds
     * only the rows the current search shows.
     */
    data class State(
        val search: String = "",
        val isLoading: Boolean = false,
        val countries: List<Country> = emptyList(),
        val items: List<CountrySelectionAdapter.Item> = emptyList(),
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object LoadCountries : Event()
        data class CountrySelected(val country: Country) : Event()
        data class SearchChanged(val query: String?) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        /**
         * A null country means the screen closed with no selection.
         */
        data class Back(val requestKey: String, val country: Country?) : Effect()
    }
}
