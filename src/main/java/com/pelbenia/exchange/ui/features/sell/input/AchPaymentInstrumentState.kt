/*
 * Reducer that swaps the payment method in a captured loaded snapshot for the given ACH
 * instrument, which may be null, and then validates the result.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.network.exchange.model.PaymentInstrument

internal class AchPaymentInstrumentState(
    private val viewModel: SellInputViewModel,
    private val currentState: SellInputContract.State.Loaded,
    private val achPaymentMethod: PaymentInstrument?
) : (SellInputContract.State) -> SellInputContract.State {
    override fun invoke(current: SellInputContract.State): SellInputContract.State {
        // Built from the captured snapshot; the incoming state is ignored.
        val validatedCurrent: SellInputContract.State.Loaded = currentState.copy(
            selectedPaymentMethod = achPaymentMethod
        )
        // Validation runs within the view model's scope.
        return with(viewModel) { validatedCurrent.validate() }
    }
}
