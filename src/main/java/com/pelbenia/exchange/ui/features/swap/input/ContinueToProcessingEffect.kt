/*
 * Builds the effect that moves the flow to swap processing, pairing a created sell order with the
 * currency pair from a Loaded snapshot.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse

internal class ContinueToProcessingEffect(
    private val order: CreateSwapSellOrderResponse,
    private val loaded: SwapInputContract.State.Loaded,
) : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect =
        SwapInputContract.Effect.ContinueToSwapProcessing(
            transactionId = order.exchangeId,
            sourceCryptoCurrency = loaded.sourceCryptoCurrency,
            destinationCryptoCurrency = loaded.destinationCryptoCurrency,
        )
}
