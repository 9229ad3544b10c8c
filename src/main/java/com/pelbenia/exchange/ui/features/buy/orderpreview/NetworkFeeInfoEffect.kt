/*
 * Builds an info dialog effect that explains network fees, using the buy network-fee title and
 * message strings.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.zalmefen.theme.R

internal object NetworkFeeInfoEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() : PelbeNiaContract.Effect =
        OrderPreviewContract.Effect.ShowInfoDialog(title = R.string.Buy_NetworkFees, description = R.string.Buy_NetworkFeeMessage)
}
