/*
 * Builds an info dialog effect about the card fee, titled with the swap card-fee string and
 * described by the buy card-fee string.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.zalmefen.theme.R

internal object CardFeeInfoEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() : PelbeNiaContract.Effect =
        OrderPreviewContract.Effect.ShowInfoDialog(title = R.string.Swap_CardFee, description = R.string.Buy_CardFee)
}
