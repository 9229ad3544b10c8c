/*
 * Effect factory that dismisses with ExchangeActivity's access-denied swap result code rather than
 * Dismiss's default argument.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.exchange.ui.ExchangeActivity

internal object DismissWithCodeEffect : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.Dismiss(ExchangeActivity.RESULT_ACCESS_DENIED_SWAP)
}
