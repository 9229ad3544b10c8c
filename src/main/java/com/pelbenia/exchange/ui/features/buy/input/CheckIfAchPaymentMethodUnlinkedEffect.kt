/*
 * Emits a fixed error effect, from a string resource, saying the ACH account is unlinked.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object CheckIfAchPaymentMethodUnlinkedEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes(R.string.Buy_Ach_AccountUnlinked)
}
