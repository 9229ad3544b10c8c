/*
 * Reducer for a newly chosen source currency: starting from the captured latest Loaded state, it
 * sets the new currency and balance and clears values tied to the old pair.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.exchange.utils.EstimateSendingFee

import java.math.BigDecimal

internal class SourceChangedStateUpdate(
    private val latestState: SwapInputContract.State.Loaded,
    private val sourceBalance: BigDecimal,
    private val newSourceCryptoCurrency: String
) : (SwapInputContract.State) -> SwapInputContract.State {
    /**
     * Rate, destination amount and limits drop to zero, sending fee to Unknown and receiving fee
     * to null, so nothing from the old pair survives.
     */
    override fun invoke(currentState: SwapInputContract.State): SwapInputContract.State =
        latestState.copy(
            sourceCryptoBalance = sourceBalance,
            sourceCryptoCurrency = newSourceCryptoCurrency,
            destinationCryptoAmount = BigDecimal.ZERO,
            rate = BigDecimal.ZERO,
            minCryptoAmount = BigDecimal.ZERO,
            maxCryptoAmount = BigDecimal.ZERO,
            sendingNetworkFee = EstimateSendingFee.Result.Unknown,
            receivingNetworkFee = null,
        )
}
