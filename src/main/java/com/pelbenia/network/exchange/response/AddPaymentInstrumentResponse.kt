/*
 * Holds the result of adding a payment instrument. The reference and status are required when
 * decoding, while the redirect URL and error message may be null.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.type.PaymentStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentInstrumentResponse(
    @Json(name = "payment_reference") val paymentReference: String,
    @Json(name = "redirect_url") val redirectUrl: String?,
    @Json(name = "error_message") val errorMessage: String?,
    @Json(name = "status") val status: PaymentStatus
)
