/*
 * Action that asks the view model for a new quote when invoked.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal class RequestNewQuoteAfterSourceChange(
    private val viewModel: SwapInputViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.requestNewQuote()
    }
}
