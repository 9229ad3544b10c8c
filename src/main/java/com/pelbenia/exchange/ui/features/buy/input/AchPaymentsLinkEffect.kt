/*
 * Opens the bank connection flow when a link was received, otherwise shows the default error.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class AchPaymentsLinkEffect(
    private val link: String?
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        if (link.isNullOrEmpty()) {
            PelbeNiaUiEffect.ShowErrorRes(message = R.string.ErrorMessages_default)
        } else {
            BuyInputContract.Effect.ConnectBankAccount(link)
        }
}
