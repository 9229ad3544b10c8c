/*
 * Stateless effect producer that always yields ShowErrorRes with the theme's network-issues
 * message, so one object serves all callers.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object BuyInputViewModelRequestNewQuoteError : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_NetworkIssues)
}
