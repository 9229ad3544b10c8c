/*
 * Supplies a ShowError effect carrying the given message text directly, unlike the ShowErrorRes
 * effects built from string resources.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect

class ShowSwapErrorEffect(private val message: String): () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowError(message)
}
