/*
 * Builds the payment-processing effect for the two-factor path from the buy order response and the
 * view model's current state. Its field mapping matches OrderCreatedPaymentProcessingEffect
 * exactly, so a change to one mapping without the other makes the two paths differ.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.network.exchange.response.CreateBuyOrderResponse

internal class TwoFactorPaymentProcessingEffect(
    private val buyResponse: CreateBuyOrderResponse,
    private val viewModel: OrderPreviewViewModel
) : () -> PelbeNiaContract.Effect {
    override fun invoke() = OrderPreviewContract.Effect.PaymentProcessing(
        redirectUrl = buyResponse.redirectUrl,
        paymentReference = buyResponse.paymentReference,
        paymentInstrument = viewModel.currentState.paymentInstrument,
        availablePaymentMethods = viewModel.arguments.availablePaymentMethods,
        isInstantAch = viewModel.currentState.screenType == AchType.INSTANT
    )
}
