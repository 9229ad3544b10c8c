/*
 * Shows the message of an API error from the link request as error text. The response must be
 * ApiResponse.Error.Api, or the cast throws ClassCastException.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.PlaidLinkResponse

class PlaidApiErrorEffect(
    private val response: ApiResponse<PlaidLinkResponse>,
) : () -> PelbeNiaContract.Effect {

    override fun invoke(): PelbeNiaContract.Effect {
        val error = response as ApiResponse.Error.Api
        return PelbeNiaUiEffect.ShowError(error.message)
    }
}
