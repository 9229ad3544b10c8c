/*
 * Singleton effect factory that returns SellInputContract's PlaidConnectionError effect on every
 * call.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object PlaidConnectionErrorEffect : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.PlaidConnectionError
    }
}
