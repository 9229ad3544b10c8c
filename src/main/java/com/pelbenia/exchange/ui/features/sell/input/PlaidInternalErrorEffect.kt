/*
 * Shows an internal error from the link request through ShowErrorRes, unlike the API variant's
 * ShowError. A response that is not ApiResponse.Error.Internal makes the cast throw
 * ClassCastException.
 */
package com.pelbenia.exchange.ui.features.sell.input

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.PlaidLinkResponse

class PlaidInternalErrorEffect(
    private val response: ApiResponse<PlaidLinkResponse>,
) : () -> PelbeNiaContract.Effect {

    override fun invoke(): PelbeNiaContract.Effect {
        val error = response as ApiResponse.Error.Internal
        return PelbeNiaUiEffect.ShowErrorRes(error.message)
    }
}
