/*
 * Effect factory that returns a Dismiss effect built with its default arguments, with no result
 * code.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object CheckAssetsDismissEffect : Function0<PelbeNiaContract.Effect> {
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.Dismiss()
}
