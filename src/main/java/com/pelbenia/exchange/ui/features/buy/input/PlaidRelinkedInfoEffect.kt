/*
 * Picks the info message shown after an ACH account is linked: a non-null relinking account id
 * selects Buy_achPaymentMethodRelinked, while null selects Buy_achSuccess.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class PlaidRelinkedInfoEffect(private val plaidAccountIdForRelinking: String?) :
    () -> PelbeNiaContract.Effect {
    override fun invoke() =
        PelbeNiaUiEffect.ShowInfoRes(
            if (plaidAccountIdForRelinking != null) com.zalmefen.theme.R.string.Buy_achPaymentMethodRelinked else com.zalmefen.theme.R.string.Buy_achSuccess
        )
}
