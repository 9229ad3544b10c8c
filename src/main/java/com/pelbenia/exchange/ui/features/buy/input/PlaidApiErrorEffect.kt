/*
 * Turns a captured failed API response into an error effect that shows the message of the Api
 * error.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

import retrofit2.Response

import kotlin.Unit

internal class PlaidApiErrorEffect(private val response: ApiResponse<Response<Unit>>) :
    () -> PelbeNiaContract.Effect {
    /**
     * The response must be an Api error, because any other ApiResponse makes the cast throw
     * ClassCastException when invoked.
     */
    override fun invoke() =
        PelbeNiaUiEffect.ShowError((response as ApiResponse.Error.Api).message)
}
