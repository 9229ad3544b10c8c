/*
 * Reducer that copies the converter's amounts and fees into the captured Loaded snapshot, then
 * returns the view model's validated version of that copy.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal class ValidatedAmountsState(
    private val viewModel: SwapInputViewModel,
    private val loaded: SwapInputContract.State.Loaded,
    private val result: InputConverter.Result,
) : Function1<SwapInputContract.State, SwapInputContract.State> {
    override fun invoke(state: SwapInputContract.State): SwapInputContract.State {
        val convertedState = loaded.copy(
        sourceFiatAmount = result.sourceFiat,
        sourceCryptoAmount = result.sourceCrypto,
        destinationFiatAmount = result.destinationFiat,
        destinationCryptoAmount = result.destinationCrypto,
        sendingNetworkFee = result.depositFee,
        receivingNetworkFee = result.withdrawalFee,
    )
        // The raw copy is never returned on its own; what reaches the state is whatever
        // validateAmounts derives from it.
        return viewModel.validateAmounts(convertedState)
    }
}
