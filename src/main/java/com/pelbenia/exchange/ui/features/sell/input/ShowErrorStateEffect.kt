/*
 * Produces a generic error effect that shows the theme's ErrorMessages_NetworkIssues string
 * resource, with no input or state needed.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object ShowErrorStateEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_NetworkIssues)
    }
}
