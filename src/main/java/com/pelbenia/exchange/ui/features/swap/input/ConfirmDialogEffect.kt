/*
 * Builds the swap confirmation dialog effect from the two amounts and the estimated sending fee,
 * taking rate and receiving fee from the captured Loaded state.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.data.model.AmountData
import com.pelbenia.exchange.utils.EstimateSendingFee

internal class ConfirmDialogEffect(
    private val toAmount: AmountData,
    private val fromAmount: AmountData,
    private val state: SwapInputContract.State.Loaded,
    private val sendingFee: EstimateSendingFee.Result.Estimated
) : () -> PelbeNiaContract.Effect {
    /**
     * receivingNetworkFee must be set before invoking, since the assertion throws when it is null,
     * as it is right after SourceChangedStateUpdate.
     */
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.ConfirmDialog(
        toAmount = toAmount,
        fromAmount = fromAmount,
        rate = state.rate,
        estimatedSendingFee = sendingFee.data,
        estimatedReceivingFee = state.receivingNetworkFee!!
    )
}
