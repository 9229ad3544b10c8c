package com.pelbenia.exchange.ui.features.swap.input

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the transfers emitted by [source] to [SwapInputViewModel.TransferResult] values,
 * skipping transfer states that have no result yet.
 */
internal class TransferResultFlow(
    private val source: Flow<Any?>,
) : Flow<SwapInputViewModel.TransferResult> {
    /**
     * Every collect starts a fresh collection of source; nothing is cached or shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<SwapInputViewModel.TransferResult>) {
        source.collect(TransferResultCollector(collector))
    }
}
