/*
 * Supplies the access-denied error: each invoke builds a ShowErrorRes effect for the access-denied
 * message resource.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object AccessDeniedEffect : (() -> PelbeNiaContract.Effect) {
    override fun invoke() = PelbeNiaUiEffect.ShowErrorRes(com.zalmefen.theme.R.string.ErrorMessages_accessDenied)
}
