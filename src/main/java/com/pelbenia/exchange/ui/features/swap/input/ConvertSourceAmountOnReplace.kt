package com.pelbenia.exchange.ui.features.swap.input

internal class ConvertSourceAmountOnReplace(
    private val viewModel: SwapInputViewModel
) : (SwapInputContract.State.Loaded) -> Unit {
    /**
     * Reconverts the stored source amount against the new state's source amount, with
     * isSourceChanged false.
     */
    override fun invoke(newState: SwapInputContract.State.Loaded) {
        viewModel.convertAmount(
            amount = viewModel.convertSourceCryptoAmount,
            source = newState.sourceCryptoAmount,
            isSourceChanged = false
        )
    }
}
