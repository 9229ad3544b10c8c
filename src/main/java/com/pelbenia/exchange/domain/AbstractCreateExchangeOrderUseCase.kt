/*
 * Base class for use cases that create orders. Subclasses share the protected exchangeApi and turn
 * an ExchangeType and a request into an API response typed by T.
 */
package com.pelbenia.exchange.domain

import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.type.ExchangeType

abstract class AbstractCreateExchangeOrderUseCase<T>(protected val exchangeApi: ExchangeApi) {
    abstract suspend operator fun invoke(exchangeType: ExchangeType, request: CreateExchangeOrderRequest): ApiResponse<out T>
}
