/*
 * Sets a declined payment-processing effect on the view model, built from that same view model's
 * state.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal class DeclinedPaymentCallback(
        private val viewModel: OrderPreviewViewModel
) : () -> Unit {

    override fun invoke() = viewModel.setEffect(DeclinedPaymentProcessingEffect(viewModel))
}
