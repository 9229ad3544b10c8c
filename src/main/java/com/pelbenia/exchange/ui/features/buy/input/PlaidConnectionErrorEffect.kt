/*
 * Singleton factory that returns the contract's PlaidConnectionError effect, which takes no
 * arguments.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal object PlaidConnectionErrorEffect : () -> PelbeNiaContract.Effect {
    override fun invoke() = BuyInputContract.Effect.PlaidConnectionError
}
