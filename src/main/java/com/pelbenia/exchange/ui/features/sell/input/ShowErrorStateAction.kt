/*
 * Adapts viewModel.showErrorState into a no-argument callback.
 */
package com.pelbenia.exchange.ui.features.sell.input

class ShowErrorStateAction(
    private val viewModel: SellInputViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showErrorState()
    }
}
