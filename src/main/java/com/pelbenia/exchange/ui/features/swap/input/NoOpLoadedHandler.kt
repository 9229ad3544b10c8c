/*
 * Handler for a Loaded state that ignores its argument and does nothing.
 */
package com.pelbenia.exchange.ui.features.swap.input

internal object NoOpLoadedHandler : (SwapInputContract.State.Loaded) -> Unit {
    override fun invoke(loaded: SwapInputContract.State.Loaded) = Unit
}
