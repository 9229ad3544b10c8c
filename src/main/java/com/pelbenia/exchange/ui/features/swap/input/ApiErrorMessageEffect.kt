/*
 * Turns a failed sell-order response into an error effect showing the server's message; invoke
 * casts the response, so it must be an ApiResponse.Error.Api.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse

internal class ApiErrorMessageEffect(
    private val response: ApiResponse<CreateSwapSellOrderResponse>
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowError((response as ApiResponse.Error.Api).message)
}
