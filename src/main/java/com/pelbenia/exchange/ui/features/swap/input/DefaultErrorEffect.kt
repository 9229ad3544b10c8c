/*
 * Effect factory that returns a ShowErrorRes effect pointing at the generic default error string
 * resource.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.zalmefen.theme.R
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

internal object DefaultErrorEffect : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ShowErrorRes(R.string.ErrorMessages_default)
}
