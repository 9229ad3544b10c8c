/*
 * Creates a buy order by sending the request to the ExchangeApi endpoint that matches the exchange
 * type, either ACH or card.
 */
package com.pelbenia.exchange.domain

import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.response.CreateOrderResponse
import com.pelbenia.network.exchange.type.ExchangeType

class CreateBuyOrderUseCase(exchangeApi: ExchangeApi): AbstractCreateExchangeOrderUseCase<CreateOrderResponse>(exchangeApi) {
    /**
     * The return type is inferred from the API calls. Any type other than BUY_ACH or BUY_CARD
     * throws IllegalArgumentException without calling the API.
     */
    override suspend operator fun invoke(
        exchangeType: ExchangeType,
        request: CreateExchangeOrderRequest
    ) = when (exchangeType) {
        ExchangeType.BUY_ACH -> {
            exchangeApi.createBuyAchOrder(request)
        }

        ExchangeType.BUY_CARD -> {
            exchangeApi.createBuyCardOrder(request)
        }

        else -> throw IllegalArgumentException("Invalid exchange type, should be BUY_ACH or BUY_CARD")
    }
}
