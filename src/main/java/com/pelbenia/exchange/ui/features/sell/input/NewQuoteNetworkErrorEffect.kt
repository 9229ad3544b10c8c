/*
 * Singleton effect factory that shows the theme's network-issues error string;
 * NewQuoteFailureHandler emits it after a failed quote.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object NewQuoteNetworkErrorEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_NetworkIssues)
    }
}
