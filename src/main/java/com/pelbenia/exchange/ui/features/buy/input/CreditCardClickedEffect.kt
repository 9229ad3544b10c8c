/*
 * Decides what a credit card tap opens: adding a card when no instruments exist, otherwise
 * choosing among the saved ones.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.exchange.model.PaymentInstrument

internal class CreditCardClickedEffect(
    private val paymentMethods: List<PaymentInstrument>
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        if (paymentMethods.isEmpty()) {
            BuyInputContract.Effect.AddCard
        } else {
            BuyInputContract.Effect.PaymentMethodSelection(paymentMethods)
        }
}
