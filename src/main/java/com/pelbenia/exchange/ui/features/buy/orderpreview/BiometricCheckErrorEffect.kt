/*
 * Builds a UI effect that shows the theme's default error message string, used when a biometric
 * check fails.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.zalmefen.theme.R

internal object BiometricCheckErrorEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() = PelbeNiaUiEffect.ShowErrorRes(
            R.string.ErrorMessages_default
    )
}
