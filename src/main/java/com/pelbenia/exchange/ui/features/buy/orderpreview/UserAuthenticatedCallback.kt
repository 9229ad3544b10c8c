/*
 * Tells the view model that user authentication succeeded each time it is invoked.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

internal class UserAuthenticatedCallback(
    private val viewModel: OrderPreviewViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onUserAuthenticationSucceed()
}
