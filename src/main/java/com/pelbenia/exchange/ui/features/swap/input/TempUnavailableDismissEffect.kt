/*
 * Singleton that, like DismissEffect, builds a new Dismiss effect on every call.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object TempUnavailableDismissEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect = SwapInputContract.Effect.Dismiss()
}
