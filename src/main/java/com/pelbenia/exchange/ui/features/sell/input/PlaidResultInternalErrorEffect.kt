/*
 * Effect factory that shows a Plaid result's internal error message as a string resource.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse

import retrofit2.Response

internal class PlaidResultInternalErrorEffect(
    private val response: ApiResponse<Response<Unit>>
) : () -> PelbeNiaContract.Effect {
    override fun invoke(): PelbeNiaContract.Effect {
        // The response must be ApiResponse.Error.Internal, or the cast throws.
        return PelbeNiaUiEffect.ShowErrorRes((response as ApiResponse.Error.Internal).message)
    }
}
