/*
 * State reducer that ignores the current state and always yields the Error state.
 */
package com.pelbenia.exchange.ui.features.buy.input

internal object BuyInputViewModelErrorState : (BuyInputContract.State) -> BuyInputContract.State {
    override fun invoke(setState: BuyInputContract.State): BuyInputContract.State =
        BuyInputContract.State.Error
}
