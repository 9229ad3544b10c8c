/*
 * Drives the add-card view model twice: first with a card it rejects, then with one it accepts.
 * The token and flow from its OpenBillingAddress effect then feed a billing address view model
 * backed by the test server. Each view model's effects are gathered into a list from its own
 * viewModelScope. Events are handled asynchronously, so waitUntil polls either state or that list.
 * Nothing may be posted until both country and US state are filled in; after that the single POST
 * must carry the token, a lower-case country code and the state.
 */
package com.pelbenia.exchange.ui.features.buy.addcard

import androidx.lifecycle.viewModelScope
import com.garvatro.android_sdk.CheckoutAPIClient
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.data.enums.AddCardFlow
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressContract
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressFragmentArgs
import com.pelbenia.exchange.ui.features.buy.billingaddress.BillingAddressViewModel
import com.pelbenia.network.registration.model.Country
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A card the tokeniser refuses stays on the card screen with its fields marked; a good one goes
 * on to the billing address, which posts the token with the address as a payment instrument.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardToBillingAddressTest {
    /**
     * Only a POST to payment-instrument gets a 200 with a succeeded status; every other method and
     * path pair gets a 404 with an empty object.
     */
    private val server = ExchangeTestServer { method, path ->
        if ("$method $path" == "POST payment-instrument") {
            200 to """{"payment_reference":"pay_1","redirect_url":null,"status":"succeeded"}"""
        } else {
            404 to "{}"
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTokenisedCardIsPostedWithItsBillingAddress() {
        val addCard = AddCardViewModel(AddCardFragmentArgs(AddCardFlow.BUY).toSavedStateHandle(), CheckoutAPIClient("pk_test"))
        val effects = mutableListOf<PelbeNiaContract.Effect>()
        // Collection starts before the first event is sent, so the list holds every effect emitted
        // from then on.
        addCard.viewModelScope.launch { addCard.effect.collect { effects += it } }

        // The number differs from the accepted one only in its last digit, and the CVV has two
        // digits instead of three, so the number and CVV are flagged while the 12/40 date is not.
        addCard.setEvent(AddCardContract.Event.ConfirmClicked(cardNumber = "4242 4242 4242 4241", date = "12/40", cvv = "12"))
        waitUntil { addCard.currentState.cardNumberError }
        assertTrue(addCard.currentState.cvvError && !addCard.currentState.dateError)

        addCard.setEvent(AddCardContract.Event.ConfirmClicked(cardNumber = "4242 4242 4242 4242", date = "12/40", cvv = "123"))
        waitUntil { effects.isNotEmpty() }
        // single() also proves the rejected card emitted no effect of its own.
        val billing = effects.single() as AddCardContract.Effect.OpenBillingAddress
        assertTrue(billing.cardToken.startsWith("tok_"))

        val address = BillingAddressViewModel(
            BillingAddressFragmentArgs(billing.cardToken, billing.flow).toSavedStateHandle(), server.api, server.profileManager, server.sardineManager
        )
        val addressEffects = mutableListOf<PelbeNiaContract.Effect>()
        address.viewModelScope.launch { address.effect.collect { addressEffects += it } }
        // State is empty and no country is part of this event; the country arrives separately
        // through CountrySelected.
        val confirm = BillingAddressContract.Event.ConfirmClicked("Ann", "Lee", "1 Main St", "Austin", "", "78701")

        // No country and, for the US, no state: nothing is posted.
        address.setEvent(confirm)
        // With no country selected, COUNTRY is the field flagged; once US is chosen the same event
        // flags STATE instead.
        waitUntil { BillingAddressContract.Field.COUNTRY in address.currentState.invalidFields }
        address.setEvent(BillingAddressContract.Event.CountrySelected(Country.US))
        address.setEvent(confirm)
        waitUntil { BillingAddressContract.Field.STATE in address.currentState.invalidFields }
        // An empty request log shows neither invalid confirm reached the server.
        assertTrue(server.requests.isEmpty())

        address.setEvent(confirm.copy(state = "TX"))
        waitUntil { addressEffects.any { it is BillingAddressContract.Effect.CardAdded } }
        // Exactly one POST may have been made, the one sent after the state was filled in.
        val body = server.requests.single { it.method == "POST" }.body.readUtf8()
        // The body is passed as the assertion message so a failure shows what was sent; the
        // country code is expected in lower case.
        assertTrue(body, body.contains("\"token\":\"${billing.cardToken}\"") && body.contains("\"country_code\":\"us\"") && body.contains("\"state\":\"TX\""))
        // The BUY flow given to the add-card screen comes back through the billing address screen
        // unchanged.
        assertEquals(BillingAddressContract.Effect.CardAdded(AddCardFlow.BUY), addressEffects.last())
    }
}
