/*
 * Builds the payment-processing effect for a declined payment, reading the payment instrument and
 * ACH screen type from the view model when invoked, not when constructed. The status is fixed to
 * DECLINED. Instant ACH is flagged only when the current screen type equals AchType.INSTANT.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.enums.AchType
import com.pelbenia.exchange.data.enums.LivenessCheckStatus

internal class DeclinedPaymentProcessingEffect(
        private val viewModel: OrderPreviewViewModel
) : () -> PelbeNiaContract.Effect {
    // No order was created, so there is no payment reference or redirect URL
    override fun invoke() = OrderPreviewContract.Effect.PaymentProcessing(
            paymentInstrument = viewModel.currentState.paymentInstrument,
            paymentReference = null,
            redirectUrl = null,
            availablePaymentMethods = viewModel.arguments.availablePaymentMethods,
            isInstantAch = viewModel.currentState.screenType == AchType.INSTANT,
            status = LivenessCheckStatus.DECLINED
    )
}
