/*
 * Runs PaymentMethodViewModel against a server whose card list shrinks to its first card after any
 * DELETE. After ScreenShown loads both cards, the test taps the blocked card, opens its options
 * and confirms removal. It then checks the reloaded list, the id sent with the DELETE, and the
 * Finish result sent on back.
 */
package com.pelbenia.exchange.ui.features.buy.paymentmethod

import androidx.lifecycle.viewModelScope
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ExchangeTestServer
import com.pelbenia.exchange.ExchangeTestServer.Companion.card
import com.pelbenia.exchange.ExchangeTestServer.Companion.waitUntil
import com.pelbenia.exchange.data.enums.AddCardFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Removing a card deletes it on the server, reloads the list, and tells the caller on the way
 * back that its own list is stale.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodViewModelTest {
    /**
     * c1 is usable and c2 is blocked; the list is reassigned by the DELETE handler, so later GETs
     * see the change.
     */
    private var cards = listOf(card("c1", "4242"), card("c2", "1111", status = "blocked"))
    private val server = ExchangeTestServer { method, path ->
        when ("$method $path") {
            "GET v2/payment-instruments" -> 200 to """{"payment_instruments":[${cards.joinToString(",")}]}"""
            "DELETE payment-instrument" -> {
                // Keeps only the first card whatever id was deleted; the DELETE's query is checked
                // on its own below.
                cards = cards.take(1)
                // A 204 with an empty body, so removal must not depend on a response body.
                204 to ""
            }
            else -> 404 to """{"error":"unexpected"}"""
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun removingACardReloadsTheListAndReportsTheChange() {
        val viewModel = PaymentMethodViewModel(PaymentMethodFragmentArgs(AddCardFlow.BUY).toSavedStateHandle(), server.api)
        val effects = mutableListOf<PelbeNiaContract.Effect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }

        viewModel.setEvent(PaymentMethodContract.Event.ScreenShown)
        waitUntil { viewModel.currentState.cards.size == 2 }

        // A blocked card cannot be picked to pay with.
        viewModel.setEvent(PaymentMethodContract.Event.CardClicked(viewModel.currentState.cards[1]))
        viewModel.setEvent(PaymentMethodContract.Event.CardOptionsClicked(viewModel.currentState.cards[1]))
        viewModel.setEvent(PaymentMethodContract.Event.RemoveCardConfirmed)
        // Waiting for loading to end as well keeps the check off a half-finished reload.
        waitUntil { !viewModel.currentState.loading && viewModel.currentState.cards.map { it.id } == listOf("c1") }
        // The card to remove is sent as the instrument_id query parameter, and it must be c2, the
        // card whose options were opened.
        assert(server.requests.any { it.method == "DELETE" && it.path!!.endsWith("instrument_id=c2") })

        viewModel.setEvent(PaymentMethodContract.Event.BackClicked)
        waitUntil { effects.any { it is PaymentMethodContract.Effect.Finish } }
        // Leaving by back after a removal reports Cancelled with dataUpdated true, so the caller
        // knows its own list is stale.
        assertEquals(
            PaymentMethodContract.Effect.Finish(PaymentMethodFragment.Result.Cancelled(dataUpdated = true)),
            effects.last { it is PaymentMethodContract.Effect.Finish }
        )
        // The earlier click on the blocked card must not have finished the screen with a
        // selection.
        assert(effects.none { it is PaymentMethodContract.Effect.Finish && it.result is PaymentMethodFragment.Result.Selected })
    }
}
