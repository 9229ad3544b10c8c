/*
 * Effect factory that returns the TransactionFailedScreen effect, which is used as is, without
 * construction.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object TransactionFailedEffect : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.TransactionFailedScreen
}
