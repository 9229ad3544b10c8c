/*
 * Wraps a ready-made text, which may carry spans, in a generic ShowInfo effect so it can be shown
 * as information.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class ShowDisabledCurrencyEffect(
    private val spannable: CharSequence,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return PelbeNiaUiEffect.ShowInfo(spannable)
    }
}
