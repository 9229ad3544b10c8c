/*
 * Builds an info dialog effect about the card security code, passing the exchange module's CVV
 * drawable positionally, ahead of the title and message strings.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.zalmefen.theme.R

internal object SecurityCodeInfoEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() : PelbeNiaContract.Effect =
        OrderPreviewContract.Effect.ShowInfoDialog(com.pelbenia.exchange.R.drawable.ic_info_cvv, R.string.Buy_SecurityCode, R.string.Buy_SecurityCodePopup)
}
