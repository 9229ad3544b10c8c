/*
 * Turns an ACH payments API failure into a generic error effect that carries the server's message.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.PlaidLinkResponse

internal class AchPaymentsApiErrorEffect(
    private val response: ApiResponse<PlaidLinkResponse>
) : () -> PelbeNiaContract.Effect {
    /**
     * The cast throws ClassCastException unless the response is ApiResponse.Error.Api, so build
     * this only for that case.
     */
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ShowError(message = (response as ApiResponse.Error.Api).message)
}
