/*
 * Singleton effect factory that yields a new Dismiss effect each time it is invoked.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object DismissClickedEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.Dismiss()
    }
}
