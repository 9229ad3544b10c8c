package com.pelbenia.exchange.ui.features.buy.billingaddress

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.network.registration.model.Country

/**
 * The card holder's name and billing address; confirming posts them with the card token as a new
 * payment instrument.
 */
interface BillingAddressContract {

    enum class Field { NAME, LAST_NAME, ADDRESS, CITY, STATE, POSTAL_CODE, COUNTRY }

    data class State(
        val country: Country? = null,
        val loading: Boolean = false,
        val invalidFields: Set<Field> = emptySet(),
    ) : PelbeNiaContract.State

    sealed class Event : PelbeNiaContract.Event {
        object BackClicked : Event()
        object CountryClicked : Event()
        data class CountrySelected(val country: Country) : Event()
        data class ConfirmClicked(
            val name: String,
            val lastName: String,
            val address: String,
            val city: String,
            val state: String,
            val postalCode: String,
        ) : Event()
    }

    sealed class Effect : PelbeNiaContract.Effect {
        object Back : Effect()
        data class OpenCountrySelection(val requestKey: String) : Effect()
        /** The card is saved: back to the card list, or to the screen that asked for a card. */
        data class CardAdded(val flow: AddCardFlow) : Effect()
    }
}
