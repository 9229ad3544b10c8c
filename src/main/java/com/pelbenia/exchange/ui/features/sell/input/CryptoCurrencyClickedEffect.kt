/*
 * Effect factory that opens crypto selection with the supported currencies from the loaded state
 * it was built with.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract

internal class CryptoCurrencyClickedEffect(
    private val state: SellInputContract.State.Loaded
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return SellInputContract.Effect.CryptoSelection(state.supportedCurrencies)
    }
}
