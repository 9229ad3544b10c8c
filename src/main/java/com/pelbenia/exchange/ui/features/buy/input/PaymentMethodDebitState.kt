/*
 * Reducer that clears the loading flag on the captured loaded state and selects one of its debit
 * cards as the instrument.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.type.CardType

internal class PaymentMethodDebitState(private val state: BuyInputContract.State.Loaded) :
    (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(current: BuyInputContract.State): BuyInputContract.State =
        state.copy(
            isLoading = false,
            // the most recently added debit card becomes the selected instrument
            paymentInstrument = state
                .paymentInstruments
                .last {
                    // The is-check smart casts so cardType can be read. For [debit A, credit,
                    // debit B], debit B is chosen, and with no debit card last throws
                    // NoSuchElementException.
                    it is PaymentInstrument.Card && it.cardType == CardType.DEBIT
                }
        )
}
