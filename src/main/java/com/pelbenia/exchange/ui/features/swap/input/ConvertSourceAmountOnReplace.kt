package com.pelbenia.exchange.ui.features.swap.input

internal class ConvertSourceAmountOnReplace(
    private val viewModel: SwapInputViewModel
) : (SwapInputContract.State.Loaded) -> Unit {
    /**
     * Reconverts the new state's source amount with the source converter, as a change not made
     * by the user.
     */
    override fun invoke(newState: SwapInputContract.State.Loaded) {
        viewModel.convertAmount(
            converter = viewModel.convertSourceCryptoAmount,
            amount = newState.sourceCryptoAmount,
            changeByUser = false
        )
    }
}
