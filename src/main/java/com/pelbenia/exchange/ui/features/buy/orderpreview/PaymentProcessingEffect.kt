/*
 * Builds the payment-processing effect for the limit-exceeded liveness case. It keeps the view
 * model itself, so the instrument, payment methods and screen type are read when the effect is
 * invoked, not when it is constructed. Any state change between those two points shows up in the
 * effect.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.exchange.data.enums.LivenessCheckStatus

internal class PaymentProcessingEffect(
    private val viewModel: OrderPreviewViewModel
) : (() -> PelbeNiaContract.Effect) {
    /**
     * Same as InstantPaymentProcessingEffect, but the liveness status is LIMIT_EXCEEDED.
     */
    override fun invoke() = OrderPreviewContract.Effect.PaymentProcessing(
        paymentInstrument = viewModel.currentState.paymentInstrument,
        availablePaymentMethods = viewModel.arguments.availablePaymentMethods,
        isInstantAch = viewModel.currentState.screenType == AchType.INSTANT,
        status = LivenessCheckStatus.LIMIT_EXCEEDED
    )
}
