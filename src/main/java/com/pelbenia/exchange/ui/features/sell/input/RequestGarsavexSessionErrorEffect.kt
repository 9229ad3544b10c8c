/*
 * Holds a failed Garsavex session response and turns it into a general UI effect through
 * toPelbeNiaUiEffect only when invoked.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.utils.toPelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

internal class RequestGarsavexSessionErrorEffect(
    private val error: ApiResponse.Error,
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        return error.toPelbeNiaUiEffect()
    }
}
