/*
 * Holds a string resource id and, when invoked, wraps it in a ShowErrorRes effect without checking
 * the id.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal class BuyInputViewModelErrorStateEffect(
    private val errorMessageRes: Int,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes(errorMessageRes)
}
