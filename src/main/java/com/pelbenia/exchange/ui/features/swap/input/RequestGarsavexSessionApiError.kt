/*
 * Turns a failed ApiResponse into a UI effect via toPelbeNiaUiEffect and emits it through the
 * model's setEffect.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

class RequestGarsavexSessionApiError(
    private val model: SwapInputViewModel,
) : Function1<ApiResponse.Error, Unit> {
    override fun invoke(error: ApiResponse.Error) {
        model.setEffect { error.toPelbeNiaUiEffect() }
    }
}
