package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

internal class BuyInputViewModelGarsavexSessionErrorEffect(
    private val error: ApiResponse.Error,
) : () -> PelbeNiaContract.Effect {
    /**
     * How the API error becomes a UI effect is left to toPelbeNiaUiEffect.
     */
    override fun invoke(): PelbeNiaContract.Effect =
        error.toPelbeNiaUiEffect()
}
