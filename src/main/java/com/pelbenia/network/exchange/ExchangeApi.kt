/*
 * Wraps the exchange endpoints (currencies, quotes, swap/card/ACH orders, payment instruments,
 * payment status and the Plaid link flow) so callers get an ApiResponse instead of exceptions.
 * Each method calls one ExchangeService function and wraps its result in ApiResponse.Success, and
 * any thrown exception goes through PelbeNiaApiResponseMapper with the Android context. Calls
 * returning a retrofit Response are checked with isSuccessful, and a non-2xx result is mapped from
 * its error body. Swap orders alone go through handleCreateOrderError, which swaps known server
 * messages for localized strings and may refresh the profile.
 */
package com.pelbenia.network.exchange

import android.content.Context
import com.zalmefen.theme.R
import com.plaid.link.event.LinkEvent
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.exchange.model.ExchangeTransactionData
import com.pelbenia.network.exchange.model.PaymentInstrument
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
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import okhttp3.ResponseBody

/**
 * The context is used both by the mapper and for localized strings; profileManager is used only
 * when a swap order is refused with an access-denied message.
 */
class ExchangeApi(
    private val context: Context,
    private val service: ExchangeService,
    private val profileManager: ProfileManager,
    private val responseMapper: PelbeNiaApiResponseMapper,
) {
    /**
     * Every public method follows this shape: a service failure becomes an ApiResponse error value
     * rather than an exception at the call site.
     */
    suspend fun getSupportedCurrencies(): ApiResponse<SupportedCurrenciesResponse> {
        return try {
            val response = service.getSupportedCurrencies()
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * accountId defaults to null and is passed straight through, so callers without an account
     * call the service with a null value.
     */
    suspend fun getQuote(
        from: String,
        to: String,
        type: ExchangeType,
        accountId: String? = null,
    ): ApiResponse<QuoteResponse> {
        return try {
            val response = service.getQuote(from, to, type, accountId)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Returns only the exchanges list from the response wrapper, so callers never see the rest of
     * that response.
     */
    suspend fun getExchanges(): ApiResponse<List<ExchangeTransactionData>> {
        return try {
            ApiResponse.Success(service.getExchanges().exchanges)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Delegates to service.getExchange, so the order is fetched by the same id the exchanges list
     * reports.
     */
    suspend fun getExchangeOrder(exchangeId: String): ApiResponse<ExchangeOrder> {
        return try {
            ApiResponse.Success(service.getExchange(exchangeId))
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Unlike the other order methods, errors go through handleCreateOrderError, so expired-quote
     * and access-denied failures reach the caller with replacement messages.
     */
    suspend fun createSwapOrder(request: CreateExchangeOrderRequest): ApiResponse<CreateSwapSellOrderResponse> {
        return try {
            val response = service.createSwapOrder(request)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            handleCreateOrderError(ex)
        }
    }

    /**
     * Buy orders return CreateBuyOrderResponse, while the card and ACH sell orders share
     * CreateSwapSellOrderResponse with swaps.
     */
    suspend fun createBuyCardOrder(request: CreateExchangeOrderRequest): ApiResponse<CreateBuyOrderResponse> {
        return try {
            val response = service.createCardBuyOrder(request)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    suspend fun createSellCardOrder(request: CreateExchangeOrderRequest): ApiResponse<CreateSwapSellOrderResponse> {
        return try {
            val response = service.createCardSellOrder(request)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Same request type as the card orders; only the service endpoint differs.
     */
    suspend fun createBuyAchOrder(request: CreateExchangeOrderRequest): ApiResponse<CreateBuyOrderResponse> {
        return try {
            val response = service.createBuyAchOrder(request)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    suspend fun createSellAchOrder(request: CreateExchangeOrderRequest): ApiResponse<CreateSwapSellOrderResponse> {
        return try {
            val response = service.createSellAchOrder(request)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * The flat parameters are packed into AddPaymentInstrumentRequest by name, so the differing
     * parameter and field order cannot swap values.
     */
    suspend fun addPaymentInstrument(
        token: String,
        firstName: String,
        lastName: String,
        city: String,
        state: String,
        zip: String,
        countryCode: String,
        address: String,
    ): ApiResponse<AddPaymentInstrumentResponse> {
        return try {
            // Building the request inside the try means any exception while constructing it is
            // mapped the same way as a network failure.
            val request = AddPaymentInstrumentRequest(
                token = token,
                firstName = firstName,
                lastName = lastName,
                countryCode = countryCode,
                state = state,
                city = city,
                zip = zip,
                address = address,
            )
            val response = service.addPaymentInstrument(request)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Unwraps the paymentInstruments list the same way getExchanges does.
     */
    suspend fun getPaymentInstruments(): ApiResponse<List<PaymentInstrument>> {
        return try {
            ApiResponse.Success(service.getPaymentInstruments().paymentInstruments)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Uses a separate endpoint but returns the same PaymentInstrument list type as
     * getPaymentInstruments.
     */
    suspend fun getSellPaymentInstruments(): ApiResponse<List<PaymentInstrument>> {
        return try {
            ApiResponse.Success(service.getSellPaymentInstruments().paymentInstruments)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Only PaymentInstrument.Card is accepted, so the compiler rejects other instrument kinds;
     * only the card's id is sent.
     */
    suspend fun deletePaymentInstrument(paymentInstrument: PaymentInstrument.Card): ApiResponse<ResponseBody?> {
        return try {
            val response = service.deletePaymentInstrument(paymentInstrument.id)
            // A 2xx reply yields Success(null) with no body; a non-2xx reply is mapped from
            // errorBody rather than thrown, so both paths end in ApiResponse.
            if (response.isSuccessful) ApiResponse.Success(null)
            else responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * The reference is passed unchanged to the status endpoint.
     */
    suspend fun getPaymentStatus(reference: String): ApiResponse<PaymentStatusResponse> {
        return try {
            val response = service.getPaymentStatus(reference)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Fetches the token the Plaid Link flow needs before LinkSuccess or LinkExit results exist to
     * post back.
     */
    suspend fun getPlaidLink(accountId: String? = null): ApiResponse<PlaidLinkResponse> {
        return try {
            val response = service.getPlaidLinkToken(accountId)
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Sends the Plaid public token back to the server, optionally tied to an accountId.
     */
    suspend fun postPlaidToken(
        plaidResult: LinkSuccess,
        accountId: String? = null,
    ): ApiResponse<retrofit2.Response<Unit>> {
        return try {
            // Only the first linked account's mask is sent; with no accounts firstOrNull gives
            // null and the mask is null.
            val request = PostPlaidTokenRequest(
                token = plaidResult.publicToken,
                mask = plaidResult.metadata.accounts.firstOrNull()?.mask,
            )
            val response = service.postPlaidToken(accountId, request)
            // On success the raw retrofit Response is returned inside Success, so callers can
            // still read its headers or code.
            if (response.isSuccessful) {
                ApiResponse.Success(response)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Converts the Link event through PostPlaidEventRequest.from, then handles the reply like
     * postPlaidToken.
     */
    suspend fun postPlaidEvent(event: LinkEvent): ApiResponse<retrofit2.Response<Unit>> {
        return try {
            val request = PostPlaidEventRequest.from(event)
            val response = service.postPlaidEvent(request)
            if (response.isSuccessful) {
                ApiResponse.Success(response)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Reports a LinkExit through PostPlaidErrorRequest.from, with the same success and error-body
     * handling as the other Plaid posts.
     */
    suspend fun postPlaidError(plaidResult: LinkExit): ApiResponse<retrofit2.Response<Unit>> {
        return try {
            val request = PostPlaidErrorRequest.from(plaidResult)
            val response: retrofit2.Response<Unit> = service.postPlaidError(request)
            if (response.isSuccessful) {
                ApiResponse.Success(response)
            } else {
                responseMapper.mapErrorBodyToApiResponse(context, response.errorBody())
            }
        } catch (ex: Exception) {
            responseMapper.mapErrorToApiResponse(context, ex)
        }
    }

    /**
     * Generic over T so one helper serves any order response type; the mapper runs first and its
     * result is checked for known messages.
     */
    private fun <T> handleCreateOrderError(ex: Exception): ApiResponse<T> {
        val error = responseMapper.mapErrorToApiResponse(context, ex)
        // Matching is case-insensitive and the first branch wins, so a message containing both
        // phrases is treated as an expired quote; e.g. "EXPIRED QUOTE id 7" becomes the
        // Swap_RequestTimedOut string with the same code.
        return when {
            error is ApiResponse.Error.Api && error.message.contains("expired quote", true) ->
                ApiResponse.Error.Api(
                    error.code,
                    context.getString(R.string.Swap_RequestTimedOut),
                    null,
                )
            // Only ApiResponse.Error.Api results are inspected; other error kinds fall through to
            // else unchanged.
            error is ApiResponse.Error.Api && error.message.contains("Access denied", true) -> {
                // The profile refresh is requested before the localized access-denied error is
                // built, so it happens on every such failure.
                profileManager.updateProfile()
                ApiResponse.Error.Api(
                    error.code,
                    context.getString(R.string.ErrorMessages_accessDenied),
                    null,
                )
            }
            else -> error
        }
    }
}
