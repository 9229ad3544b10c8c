/*
 * Adapts a flow of transfer updates into TransferResult events, forwarding to the downstream
 * collector only the states that settle the outcome.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.blockset.walletkit.Transfer
import com.blockset.walletkit.TransferState

import kotlinx.coroutines.flow.FlowCollector

internal class TransferResultCollector<T>(
    private val collector: FlowCollector<SwapInputViewModel.TransferResult>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value is cast to Transfer, so a value of any other type throws ClassCastException.
        val transfer = value as Transfer
        // A null state type ends collection with IllegalStateException.
        val event = when (transfer.state.type ?: error("Required value was null.")) {
            // Submitted and pending count as complete, so success is reported before the transfer
            // is included.
            TransferState.Type.INCLUDED,
            TransferState.Type.PENDING,
            TransferState.Type.SUBMITTED,
            -> SwapInputViewModel.TransferResult.COMPLETE

            TransferState.Type.DELETED,
            TransferState.Type.FAILED,
            -> SwapInputViewModel.TransferResult.FAILED

            // These intermediate states emit nothing, so downstream sees no event until the
            // transfer settles.
            TransferState.Type.AUTHENTICATOR,
            TransferState.Type.EMAIL,
            TransferState.Type.CREATED,
            TransferState.Type.SIGNED,
            -> null
        }
        event?.let { collector.emit(it) }
    }
}
