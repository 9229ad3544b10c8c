package com.pelbenia.exchange.ui.features.buy.orderpreview

/**
 * Emits the declined payment effect, giving setEffect a builder rather than an effect.
 */
internal class OrderPreviewViewModelCheckBiometricStatus3_2(
        private val viewModel: OrderPreviewViewModel
) : () -> Unit {

    override fun invoke() = viewModel.setEffect(OrderPreviewViewModelCheckBiometricStatus3_2_1(viewModel))
}
