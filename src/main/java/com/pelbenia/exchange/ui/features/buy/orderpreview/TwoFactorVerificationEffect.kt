/*
 * Turns a two-factor-required buy-order response into a verification effect. It pairs the server's
 * auth type with a handler built from the amount, the crypto currency, the exchange type and the
 * request.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.response.CreateBuyOrderResponse
import com.pelbenia.network.exchange.type.ExchangeType

internal class TwoFactorVerificationEffect(
    private val response: ApiResponse<CreateBuyOrderResponse>,
    private val extras: Pair<CreateExchangeOrderRequest, ExchangeType>,
    private val viewModel: OrderPreviewViewModel,
    private val exchangeType: ExchangeType,
    private val request: CreateExchangeOrderRequest
) : (() -> PelbeNiaContract.Effect) {
    override fun invoke(): PelbeNiaContract.Effect {
        // This is valid only for ApiResponse.Error.Api.TwoFactorRequired. Any other response makes
        // this cast throw ClassCastException.
        val authType = (response as ApiResponse.Error.Api.TwoFactorRequired).authType
        // Subtracts the current state's purchasedFiatAmount from the deposit quantity in extras.
        // For example, 100 minus 30 gives 70.
        val purchaseAmount = extras.first.depositQuantity.subtract(viewModel.currentState.purchasedFiatAmount)
        val currencyCode = viewModel.currentState.cryptoCurrency
        return OrderPreviewContract.Effect.TwoFactorVerification(
            OrderPreviewTwoFactorHandler(purchaseAmount, currencyCode, exchangeType, request), authType
        )
    }
}
