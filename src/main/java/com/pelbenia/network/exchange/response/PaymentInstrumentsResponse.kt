/*
 * Wraps the list under the payment_instruments key of a JSON response for Moshi decoding.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.model.PaymentInstrument
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInstrumentsResponse(
    @Json(name="payment_instruments") val paymentInstruments : List<PaymentInstrument>
)
