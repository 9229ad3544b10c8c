/*
 * Supplies an error effect that shows the Buy_Ach_AccountUnlinked string resource each time it is
 * invoked.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

class AchAccountUnlinkedError: () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ShowErrorRes(
        R.string.Buy_Ach_AccountUnlinked
    )
}
