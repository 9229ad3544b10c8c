/*
 * Chooses the effect for a bank-connection request from an optional link.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

class ConnectBankAccountEffect(private val link: String?) : () -> PelbeNiaContract.Effect {

    override fun invoke(): PelbeNiaContract.Effect =
        if (link.isNullOrEmpty()) {
            PelbeNiaUiEffect.ShowErrorRes(
                R.string.ErrorMessages_default
            )
        } else {
            SellInputContract.Effect.ConnectBankAccount(link)
        }

}
