package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType

internal class InstantPaymentProcessingEffect(
    private val viewModel: OrderPreviewViewModel
) : (() -> PelbeNiaContract.Effect) {
    /**
     * isInstantAch is true only for the INSTANT screen type. The liveness status is not passed here.
     */
    override fun invoke() = OrderPreviewContract.Effect.PaymentProcessing(
        paymentInstrument = viewModel.currentState.paymentInstrument,
        availablePaymentMethods = viewModel.arguments.availablePaymentMethods,
        isInstantAch = viewModel.currentState.screenType == AchType.INSTANT
    )
}
