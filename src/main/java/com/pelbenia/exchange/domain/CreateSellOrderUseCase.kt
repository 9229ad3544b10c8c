/*
 * Creates a sell order, sending the request to the ACH or card sell endpoint chosen by the
 * exchange type.
 */
package com.pelbenia.exchange.domain

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.response.CreateOrderResponse
import com.pelbenia.network.exchange.type.ExchangeType

class CreateSellOrderUseCase(exchangeApi: ExchangeApi) : AbstractCreateExchangeOrderUseCase<CreateOrderResponse>(exchangeApi) {
    /**
     * Any type other than SELL_ACH or SELL_CARD throws IllegalArgumentException before any network
     * call, so callers must pick the use case that matches the type.
     */
    override suspend operator fun invoke(
        exchangeType: ExchangeType,
        request: CreateExchangeOrderRequest
    ): ApiResponse<CreateOrderResponse> = when (exchangeType) {
        ExchangeType.SELL_ACH-> {
            exchangeApi.createSellAchOrder(request)
        }

        ExchangeType.SELL_CARD -> {
            exchangeApi.createSellCardOrder(request)
        }

        else -> throw IllegalArgumentException("Invalid exchange type, should be SELL_ACH or SELL_CARD")
    }
}
