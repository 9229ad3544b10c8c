/*
 * Declares the Retrofit HTTP endpoints for the exchange backend: bank-linking tokens and event
 * logging, payment instruments, quotes, order creation, and reading exchange orders and supported
 * currencies. Every method is a suspend function, so it must be called from a coroutine, and its
 * relative path resolves against the base URL of whichever Retrofit instance builds it. Methods
 * that return Response<Unit> hand back the HTTP status with no body to decode. The others return
 * the decoded body directly, so Retrofit reports a non-2xx reply by throwing instead.
 */
package com.pelbenia.network.exchange

import com.pelbenia.network.exchange.request.AddPaymentInstrumentRequest
import com.pelbenia.network.exchange.request.CreateExchangeOrderRequest
import com.pelbenia.network.exchange.request.PostPlaidErrorRequest
import com.pelbenia.network.exchange.request.PostPlaidEventRequest
import com.pelbenia.network.exchange.request.PostPlaidTokenRequest
import com.pelbenia.network.exchange.response.AddPaymentInstrumentResponse
import com.pelbenia.network.exchange.response.CreateBuyOrderResponse
import com.pelbenia.network.exchange.response.CreateSwapSellOrderResponse
import com.pelbenia.network.exchange.response.ExchangeOrder
import com.pelbenia.network.exchange.response.ExchangesResponse
import com.pelbenia.network.exchange.response.PaymentInstrumentsResponse
import com.pelbenia.network.exchange.response.PaymentStatusResponse
import com.pelbenia.network.exchange.response.PlaidLinkResponse
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.response.SupportedCurrenciesResponse
import com.pelbenia.network.exchange.type.ExchangeType

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExchangeService {
    /**
     * Retrofit leaves out a null query parameter, so a null accountId sends no account_id at all.
     */
    @GET("plaid-link-token")
    suspend fun getPlaidLinkToken(
        @Query("account_id") accountId: String?
    ): PlaidLinkResponse

    @POST("plaid-public-token")
    suspend fun postPlaidToken(
        @Query("account_id") accountId: String?,
        @Body request: PostPlaidTokenRequest
    ): Response<Unit>

    @POST("plaid-log-link-error")
    suspend fun postPlaidError(
        @Body request: PostPlaidErrorRequest
    ): Response<Unit>

    @POST("plaid-log-event")
    suspend fun postPlaidEvent(
        @Body request: PostPlaidEventRequest
    ): Response<Unit>

    @POST("payment-instrument")
    suspend fun addPaymentInstrument(
        @Body request: AddPaymentInstrumentRequest
    ): AddPaymentInstrumentResponse

    /**
     * The instrument to remove goes in the query string, not in a body.
     */
    @DELETE("payment-instrument")
    suspend fun deletePaymentInstrument(
        @Query("instrument_id") instrumentId: String
    ): Response<Unit>

    @GET("v2/payment-instruments")
    suspend fun getPaymentInstruments(): PaymentInstrumentsResponse

    @GET("sell-payment-instruments")
    suspend fun getSellPaymentInstruments(): PaymentInstrumentsResponse

    @GET("payment-status")
    suspend fun getPaymentStatus(
        @Query("reference") reference: String
    ): PaymentStatusResponse

    /**
     * Retrofit turns the ExchangeType value into text for the type parameter, and when accountId
     * keeps its null default the parameter is dropped.
     */
    @GET("quote")
    suspend fun getQuote(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("type") type: ExchangeType,
        @Query("account_id") accountId: String? = null
    ): QuoteResponse

    /**
     * createCardSellOrder and createSwapOrder post the same request type to this same path. Only
     * the declared return type differs, which decides how the reply JSON is decoded.
     */
    @POST("create")
    suspend fun createCardBuyOrder(
        @Body body: CreateExchangeOrderRequest
    ): CreateBuyOrderResponse

    /**
     * This path is shared with createSellAchOrder, and the two calls differ only in how the
     * response is decoded.
     */
    @POST("ach/create")
    suspend fun createBuyAchOrder(
        @Body body: CreateExchangeOrderRequest
    ): CreateBuyOrderResponse

    @POST("create")
    suspend fun createCardSellOrder(
        @Body body: CreateExchangeOrderRequest
    ): CreateSwapSellOrderResponse

    @POST("ach/create")
    suspend fun createSellAchOrder(
        @Body body: CreateExchangeOrderRequest
    ): CreateSwapSellOrderResponse

    @POST("create")
    suspend fun createSwapOrder(
        @Body body: CreateExchangeOrderRequest
    ): CreateSwapSellOrderResponse

    /**
     * Retrofit URL-encodes exchangeId before substituting it into the path.
     */
    @GET("v2/exchange/{exchangeId}")
    suspend fun getExchange(
        @Path("exchangeId") exchangeId: String
    ): ExchangeOrder

    @GET("supported-currencies")
    suspend fun getSupportedCurrencies(): SupportedCurrenciesResponse

    @GET("v2/exchanges")
    suspend fun getExchanges(): ExchangesResponse

}
