package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType

internal class InstantPaymentProcessingEffect(
    private val viewModel: OrderPreviewViewModel
) : (() -> PelbeNiaContract.Effect) {
    /**
     * instantLinks is true only for the INSTANT screen type. livenessCheck is not passed here.
     */
    override fun invoke() = OrderPreviewContract.Effect.PaymentProcessing(
        paymentInstrument = viewModel.currentState.paymentInstrument,
        trxHash = null,
        networkFees = null,
        availablePaymentMethods = viewModel.arguments.availablePaymentMethods,
        instantLinks = viewModel.currentState.screenType == AchType.INSTANT
    )
}
