/*
 * Turns a captured internal-error response into an error effect built with ShowErrorRes from that
 * error's message.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

import retrofit2.Response

import kotlin.Unit

internal class PlaidInternalErrorEffect(private val response: ApiResponse<Response<Unit>>) :
    () -> PelbeNiaContract.Effect {
    /**
     * The response must be an Internal error, because any other ApiResponse makes the cast throw
     * ClassCastException.
     */
    override fun invoke() =
        PelbeNiaUiEffect.ShowErrorRes((response as ApiResponse.Error.Internal).message)
}
