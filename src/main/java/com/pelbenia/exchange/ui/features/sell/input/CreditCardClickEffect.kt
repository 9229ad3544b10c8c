/*
 * Decides what a tap on the card option does: with no saved cards the user is sent to add one,
 * otherwise a picker opens.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.exchange.model.PaymentInstrument

class CreditCardClickEffect(
    private val paymentCards: List<PaymentInstrument.Card>,
    private val paymentMethods: List<PaymentInstrument>,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = if (paymentCards.isEmpty()) {
        SellInputContract.Effect.AddCard
    } else {
        // The picker gets the full instrument list, so non-card instruments appear alongside the
        // cards.
        SellInputContract.Effect.PaymentMethodSelection(paymentMethods)
    }
}
