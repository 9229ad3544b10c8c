/*
 * Turns the card fields into a token through the injected CheckoutAPIClient, then passes that
 * token, with the flow from the screen's arguments, to the billing address screen as an effect.
 * Each confirm clears old errors and sets loading. The callback then either emits the token or
 * marks the fields the client reported as invalid. The card data goes only to generateToken and is
 * not stored here.
 */
package com.pelbenia.exchange.ui.features.buy.addcard

import androidx.lifecycle.SavedStateHandle
import com.garvatro.android_sdk.CheckoutAPIClient
import com.pelbenia.common.ui.base.PelbeNiaViewModel
import com.pelbenia.common.utils.toBundle
import com.pelbenia.exchange.ui.features.buy.addcard.AddCardContract.Effect
import com.pelbenia.exchange.ui.features.buy.addcard.AddCardContract.Event
import com.pelbenia.exchange.ui.features.buy.addcard.AddCardContract.State

class AddCardViewModel(
    savedStateHandle: SavedStateHandle,
    private val checkoutApiClient: CheckoutAPIClient,
) : PelbeNiaViewModel<State, Event, Effect>(savedStateHandle) {

    /**
     * Assigned by parseArguments; only its flow is read, and only after a token comes back.
     */
    private lateinit var arguments: AddCardFragmentArgs

    override fun parseArguments(savedStateHandle: SavedStateHandle) {
        arguments = AddCardFragmentArgs.fromBundle(savedStateHandle.toBundle())
    }

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            Event.BackClicked -> setEffect { Effect.Back }
            is Event.ConfirmClicked -> tokenize(event)
        }
    }

    /**
     * The expiry is typed as MM/YY; anything that does not split into two numbers is sent as an
     * impossible month so the tokeniser rejects the date rather than the whole card.
     */
    private fun tokenize(event: Event.ConfirmClicked) {
        // "12/27" gives month 12 and year 27. "1227" gives month 0 and year 0. "ab/27" gives month
        // 0 and year 27. "12/27/1" still reads 12 and 27 and ignores the rest. The year is passed
        // as typed, with no century added.
        val parts = event.date.split("/").map { it.trim().toIntOrNull() }
        val month = parts.getOrNull(0) ?: 0
        val year = parts.getOrNull(1) ?: 0
        // All three marks are cleared before the call, so errors from an earlier attempt do not
        // carry over into a new one.
        setState { copy(loading = true, cardNumberError = false, dateError = false, cvvError = false) }
        // The state stays loading until this callback runs; nothing here ends it on a timeout.
        checkoutApiClient.generateToken(event.cardNumber, month, year, event.cvv) { result ->
            when (result) {
                is CheckoutAPIClient.TokenResult.Success -> {
                    setState { copy(loading = false) }
                    // Loading is cleared before navigating, so the screen is usable again if the
                    // user comes back to it.
                    setEffect { Effect.OpenBillingAddress(result.token, arguments.flow) }
                }
                is CheckoutAPIClient.TokenResult.Failure -> setState {
                    // Each flag is set only when the client named that field. A failure that names
                    // no field just ends loading and marks nothing.
                    copy(
                        loading = false,
                        cardNumberError = CheckoutAPIClient.CardField.NUMBER in result.invalidFields,
                        dateError = CheckoutAPIClient.CardField.EXPIRY in result.invalidFields,
                        cvvError = CheckoutAPIClient.CardField.CVV in result.invalidFields,
                    )
                }
            }
        }
    }
}
