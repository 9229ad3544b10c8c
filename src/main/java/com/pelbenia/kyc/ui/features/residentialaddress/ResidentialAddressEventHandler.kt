/*
 * Turns each screen event into a call to one abstract callback. handleEvent is a default method:
 * it matches the event type, unpacks that event's payload (city text, selected state, suggestion
 * and so on) and passes it on, so implementers write only the callbacks. Text edits, dropdown
 * taps, button taps, suggestion picks and the Garsavex SDK result all go through this one entry
 * point.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import com.pelbenia.common.ui.base.PelbeNiaEventHandler
import com.pelbenia.network.loqate.model.LoqateAddress
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.CountryState
import com.garsavex.Result

interface ResidentialAddressEventHandler :
    PelbeNiaEventHandler<ResidentialAddressContract.Event> {

    /**
     * Each branch copies the event's field into the callback's parameter and returns nothing;
     * there is no fallback branch, so an event type not listed here is silently ignored.
     */
    override fun handleEvent(event: ResidentialAddressContract.Event) {
        when (event) {
            is ResidentialAddressContract.Event.BackClicked -> onBackClicked()
            is ResidentialAddressContract.Event.ConfirmClicked -> onConfirmClicked()

            is ResidentialAddressContract.Event.StateClicked -> onStateClicked()
            is ResidentialAddressContract.Event.CountryClicked -> onCountryClicked()

            is ResidentialAddressContract.Event.CityChanged -> onCityChanged(city = event.city)
            is ResidentialAddressContract.Event.StateChanged -> onStateChanged(state = event.state)
            is ResidentialAddressContract.Event.StateSelected -> onStateSelected(state = event.state)
            is ResidentialAddressContract.Event.CountryChanged -> onCountryChanged(country = event.country)
            is ResidentialAddressContract.Event.AddressChanged -> onAddressChanged(address = event.address)
            is ResidentialAddressContract.Event.PostalCodeChanged -> onPostalCodeChanged(postalCode = event.postalCode)

            is ResidentialAddressContract.Event.GarsavexResultReceived -> onGarsavexResultReceived(event.result)

            is ResidentialAddressContract.Event.AddressSuggestionClicked -> onAddressSuggestionClicked(
                event.address
            )
        }
    }

    // Buttons Events
    fun onBackClicked()
    fun onConfirmClicked()

    // Dropdowns Events
    fun onStateClicked()
    fun onCountryClicked()

    // Text Fields Events
    fun onCityChanged(city: String)
    fun onStateChanged(state: String)
    /**
     * Receives a whole CountryState picked from a list, whereas onStateChanged receives only the
     * typed String.
     */
    fun onStateSelected(state: CountryState)
    fun onCountryChanged(country: Country)
    fun onAddressChanged(address: String)
    fun onPostalCodeChanged(postalCode: String)
    /**
     * Carries the Garsavex SDK result object as received, without inspecting it.
     */
    fun onGarsavexResultReceived(result: Result)
    /**
     * Receives the same LoqateAddress type that ResidentialAddressAdapter lists, so a tapped
     * suggestion can be passed straight through.
     */
    fun onAddressSuggestionClicked(address: LoqateAddress)

}
