/*
 * Creates a swap order through the single swap endpoint.
 */
package com.pelbenia.exchange.domain

import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.response.CreateOrderResponse
import com.pelbenia.network.exchange.type.ExchangeType

class CreateSwapOrderUseCase(exchangeApi: ExchangeApi): AbstractCreateExchangeOrderUseCase<CreateOrderResponse>(exchangeApi) {
    /**
     * The exchange type is ignored, so every value, buy and sell types included, sends the request
     * to createSwapOrder.
     */
    override suspend operator fun invoke(
        exchangeType: ExchangeType,
        request: CreateExchangeOrderRequest
    ) = exchangeApi.createSwapOrder(request)
}
