/*
 * Effect factory that shows the message of a Plaid result's API error response.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

import retrofit2.Response

internal class PlaidResultApiErrorEffect(
    private val response: ApiResponse<Response<Unit>>
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        // Only valid for ApiResponse.Error.Api; other variants throw on the cast.
        return PelbeNiaUiEffect.ShowError((response as ApiResponse.Error.Api).message)
    }
}
