/*
 * Shows a failed buy order's internal error message through ShowErrorRes when invoked.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.response.CreateBuyOrderResponse

internal class InternalErrorEffect(
    private val response: ApiResponse<CreateBuyOrderResponse>,
) : (() -> PelbeNiaContract.Effect) {
    /**
     * This is valid only for ApiResponse.Error.Internal. Any other response makes this cast throw
     * ClassCastException.
     */
    override fun invoke() = PelbeNiaUiEffect.ShowErrorRes((response as ApiResponse.Error.Internal).message)
}
