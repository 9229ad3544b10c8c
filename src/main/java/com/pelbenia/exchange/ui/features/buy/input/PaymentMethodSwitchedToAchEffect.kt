/*
 * Singleton factory whose every call returns a new info effect showing the Buy_switchedToAch
 * string resource.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object PaymentMethodSwitchedToAchEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() = PelbeNiaUiEffect.ShowInfoRes(R.string.Buy_switchedToAch)
}
