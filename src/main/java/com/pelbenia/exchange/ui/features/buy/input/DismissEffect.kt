/*
 * Singleton factory that returns a fresh dismiss effect from the buy input contract on every call.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object DismissEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() = BuyInputContract.Effect.Dismiss()
}
