/*
 * Singleton factory for the instant ACH info dialog effect, which passes the title and content
 * string resources in that order.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract

internal object InstantAchInfoEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() = BuyInputContract.Effect.ShowInstantAchInfoDialog(
        R.string.Buy_Ach_Instant_PopupTitle,
        R.string.Buy_Ach_Instant_PopupContent
    )
}
