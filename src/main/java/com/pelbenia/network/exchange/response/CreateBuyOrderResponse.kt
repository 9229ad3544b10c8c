/*
 * Holds a buy order result decoded from JSON and parcelable as a CreateOrderResponse. It carries
 * the payment reference, an optional redirect URL and the payment status.
 */
package com.pelbenia.network.exchange.response

import android.os.Parcelable
import com.pelbenia.network.exchange.type.PaymentStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreateBuyOrderResponse(
    @Json(name = "payment_reference") val paymentReference: String,
    @Json(name = "redirect_url") val redirectUrl: String?,
    @Json(name = "status") val status: PaymentStatus
) : CreateOrderResponse
