/*
 * Turns a failed sell-order response into a resource-based error effect from its message; invoke
 * casts the response, so it must be an ApiResponse.Error.Internal.
 */
package com.pelbenia.exchange.ui.features.swap.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse

internal class InternalErrorEffect(
    private val response: ApiResponse<CreateSwapSellOrderResponse>
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect =
        PelbeNiaUiEffect.ShowErrorRes((response as ApiResponse.Error.Internal).message)
}
