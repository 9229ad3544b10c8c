/*
 * No-op consumer of a loaded state, so calling it has no effect.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal object IgnoreLoadedState : (BuyInputContract.State.Loaded) -> Unit {
    override fun invoke(state: BuyInputContract.State.Loaded) = Unit
}
