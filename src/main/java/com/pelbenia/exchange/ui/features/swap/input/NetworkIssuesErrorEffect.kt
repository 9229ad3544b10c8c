/*
 * Singleton producing an error effect with the theme module's network-issues string resource,
 * whatever the response or state.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object NetworkIssuesErrorEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_NetworkIssues)
}
