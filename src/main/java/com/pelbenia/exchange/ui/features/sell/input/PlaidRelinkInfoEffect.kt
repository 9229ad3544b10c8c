/*
 * Effect factory that shows an info message after Plaid, chosen by whether a relinking account id
 * was captured.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class PlaidRelinkInfoEffect(
    private val plaidAccountIdForRelinking: String?
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return PelbeNiaUiEffect.ShowInfoRes(
            if (plaidAccountIdForRelinking != null) {
                R.string.Buy_achPaymentMethodRelinked
            } else {
                R.string.Buy_achSuccess
            }
        )
    }
}
