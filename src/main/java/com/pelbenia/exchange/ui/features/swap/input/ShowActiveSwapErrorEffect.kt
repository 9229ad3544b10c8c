/*
 * Supplies a ShowErrorRes effect carrying the pending-exchange error string resource, built fresh
 * on each invocation.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

object ShowActiveSwapErrorEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes(com.zalmefen.theme.R.string.ErrorMessages_pendingExchange)
}
