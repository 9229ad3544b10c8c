/*
 * Builds the payment-processing effect once an order exists, taking the redirect URL and payment
 * reference from the order response. The instrument and ACH screen type come from the view model's
 * current state at invoke time. No status is passed, so PaymentProcessing falls back to the
 * default value that its status parameter declares.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.network.exchange.response.CreateBuyOrderResponse

internal class OrderCreatedPaymentProcessingEffect(
        private val data: CreateBuyOrderResponse,
        private val viewModel: OrderPreviewViewModel
) : () -> PelbeNiaContract.Effect {
    override fun invoke() = OrderPreviewContract.Effect.PaymentProcessing(
            redirectUrl = data.redirectUrl,
            paymentReference = data.paymentReference,
            paymentInstrument = viewModel.currentState.paymentInstrument,
            availablePaymentMethods = viewModel.arguments.availablePaymentMethods,
            isInstantAch = viewModel.currentState.screenType == AchType.INSTANT
    )
}
