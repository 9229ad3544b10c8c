/*
 * Singleton factory that returns a new info effect showing the Buy_switchedToDebitCard string
 * resource on each call.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object DebitCardSwitchedEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() = PelbeNiaUiEffect.ShowInfoRes(R.string.Buy_switchedToDebitCard)
}
