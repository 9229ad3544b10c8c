package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.exchange.data.enums.LivenessCheckStatus

internal class PaymentProcessingEffect(
    private val viewModel: OrderPreviewViewModel
) : (() -> PelbeNiaContract.Effect) {
    /**
     * Same as InstantPaymentProcessingEffect, but livenessCheck is set to LIMIT_EXCEEDED. The hash
     * and fees are passed as null.
     */
    override fun invoke() = OrderPreviewContract.Effect.PaymentProcessing(
        paymentInstrument = viewModel.currentState.paymentInstrument,
        trxHash = null,
        networkFees = null,
        availablePaymentMethods = viewModel.arguments.availablePaymentMethods,
        instantLinks = viewModel.currentState.screenType == AchType.INSTANT,
        livenessCheck = LivenessCheckStatus.LIMIT_EXCEEDED
    )
}
