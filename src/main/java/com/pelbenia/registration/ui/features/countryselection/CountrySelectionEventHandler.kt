package com.pelbenia.registration.ui.features.countryselection

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.network.registration.model.Country

/**
 * Routes each Event to its own callback, so the view model overrides methods instead of matching
 * on events.
 */
interface CountrySelectionEventHandler : PelbeNiaEventHandler<CountrySelectionContract.Event> {

    override fun handleEvent(event: CountrySelectionContract.Event) {
        when (event) {
            is CountrySelectionContract.Event.BackClicked -> onBackClicked()
            is CountrySelectionContract.Event.LoadCountries -> onLoadCountries()
            is CountrySelectionContract.Event.CountrySelected -> onCountrySelected(event.country)
            is CountrySelectionContract.Event.SearchChanged -> onSearchChanged(event.query)
        }
    }

    fun onBackClicked()

    fun onCountrySelected(country: Country)

    fun onSearchChanged(query: String?)

    fun onLoadCountries()
}
