/*
 * Declares the residential address screen's state, the events it accepts and the one-off effects
 * it can emit. State carries the validated personal info data alongside the address fields, Loqate
 * suggestions and visibility flags, and derives its title and form visibility from a single
 * loading flag. Events carry typed field edits, clicks and a Result from the Garsavex SDK. Effects
 * describe navigation: dismissal, country or state pickers, status screens and opening the SDK
 * with a session URL.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import android.content.Intent
import android.os.Bundle
import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import com.pelbenia.network.loqate.model.LoqateAddress
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.CountryState
import com.garsavex.Result

interface ResidentialAddressContract {
    /**
     * Every field except personalInfoScreenData has a default of null, empty or false, so a fresh
     * State needs only that one argument; garsavexSessionUrl is the only var.
     */
    data class State(
            val personalInfoScreenData: ValidatedPersonalInfoScreenData,
            val city: String? = null,
            val state: String? = null,
            val stateCode: String? = null,
            val country: Country? = null,
            val address: String? = null,
            val addressSuggestions: List<LoqateAddress> = listOf(),
            val postalCode: String? = null,
            val confirmEnabled: Boolean = false,
            val loadingVisible: Boolean = false,
            val stateClickable: Boolean = false,
            val completedViewVisible: Boolean = false,
            val fullScreenLoadingIndicator: Boolean = false,
            var garsavexSessionUrl: String? = null
    ) : PelbeNiaContract.State {
        /**
         * Computed on each read: when fullScreenLoadingIndicator is true it gives the
         * checking-your-data string, otherwise the residential address title.
         */
        val title: Int
            get() = if (fullScreenLoadingIndicator) {
                R.string.Sell_SsnInput_Title_CheckingYourData
            } else {
                R.string.Account_ResidentialAddress
            }
        /**
         * The form and the full-screen loader never show together: the form is visible exactly
         * when the loader flag is false.
         */
        val isFormVisible: Boolean
            get() = !fullScreenLoadingIndicator
    }

    sealed class Event : PelbeNiaContract.Event {
        class CountryChanged(val country: Country) : Event()
        /**
         * Carries free-typed state text, whereas StateSelected carries a CountryState picked from
         * a list.
         */
        class StateChanged(val state: String) : Event()
        class CityChanged(val city: String) : Event()
        class StateSelected(val state: CountryState) : Event()
        class AddressChanged(val address: String) : Event()
        class AddressSuggestionClicked(val address: LoqateAddress) : Event()
        class PostalCodeChanged(val postalCode: String) : Event()
        object CountryClicked : Event()
        object StateClicked : Event()
        object ConfirmClicked : Event()
        object BackClicked : Event()
        class GarsavexResultReceived(val result: Result) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        data class Dismiss(val result: Int, val intent: Intent? = null) : Effect()
        data class GoBack(val bundle: Bundle? = null) : Effect()
        object CountrySelection : Effect()
        /**
         * Carries the list of states the picker should offer.
         */
        data class StateSelection(val states: List<CountryState>) : Effect()
        data class GoToStatus(val success: Boolean) : Effect()
        /**
         * Bundles the KYC flow with both validated screen data objects for the error destination.
         */
        data class GoToFullSsnIncorrectError(val kycFlow: KycFlow,
                                             val personalInfoScreenData: ValidatedPersonalInfoScreenData,
                                             val residentialAddressScreenData: ValidatedResidentialAddressScreenData) : Effect()
        data class GoToPendingVerification(val garsavexSessionUrl: String) : Effect()
        data class OpenGarsavexSdk(val sessionUrl: String) : Effect()
    }
}
