/*
 * Reducer that sets a payment instrument on a captured loaded state and passes the copy through
 * the view model's validation.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.network.exchange.model.PaymentInstrument

internal class AchPaymentMethodRefreshState(
    private val model: BuyInputViewModel,
    private val currentState: BuyInputContract.State.Loaded,
    private val achPaymentMethod: PaymentInstrument?
) : (BuyInputContract.State) -> BuyInputContract.State {
    /**
     * The incoming state is ignored, and a null instrument is copied in as is, which leaves no
     * instrument selected before validation.
     */
    override fun invoke(current: BuyInputContract.State) = model.validate(
        currentState.copy(
            paymentInstrument = achPaymentMethod
        )
    )
}
