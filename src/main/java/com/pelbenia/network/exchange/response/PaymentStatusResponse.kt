/*
 * Holds a payment's reference and status, plus an optional response code and the message read from
 * the error_message key.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.type.PaymentStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStatusResponse(
    @Json(name="payment_reference") val paymentReference: String,
    @Json(name="status") val status: PaymentStatus,
    @Json(name="response_code") val responseCode : String?,
    @Json(name="error_message") val responseCodeDescription : String?,
)
