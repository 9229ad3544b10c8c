/*
 * Forwards a failed biometric check to the view model by setting the shared error-message effect.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal class BiometricCheckErrorCallback(
        private val viewModel: OrderPreviewViewModel
) : () -> Unit {

    override fun invoke() = viewModel.setEffect(BiometricCheckErrorEffect)

}
