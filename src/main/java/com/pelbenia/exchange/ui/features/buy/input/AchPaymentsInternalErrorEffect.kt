/*
 * Maps an internal ACH request failure to an error effect that shows a string resource message.
 */
package com.pelbenia.exchange.ui.features.buy.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.PlaidLinkResponse

internal class AchPaymentsInternalErrorEffect(
    private val response: ApiResponse<PlaidLinkResponse>
) : () -> PelbeNiaContract.Effect {
    /**
     * Casting to ApiResponse.Error.Internal throws for any other response, so build this only for
     * internal errors.
     */
    override fun invoke(): PelbeNiaContract.Effect = PelbeNiaUiEffect.ShowErrorRes(message = (response as ApiResponse.Error.Internal).message)
}
