/*
 * Supplies a ShowErrorRes effect pointing at the network-issues error string resource, created
 * anew on every call.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

object ShowErrorStateEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes(com.zalmefen.theme.R.string.ErrorMessages_NetworkIssues)
}
