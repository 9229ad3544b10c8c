/*
 * Holds a swap or sell order result decoded from JSON that shares the CreateOrderResponse type
 * with buy orders. It carries the exchange id, a BigDecimal amount with its currency, an address
 * and an optional destination tag.
 */
package com.pelbenia.network.exchange.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreateSwapSellOrderResponse(
    @Json(name = "exchange_id") val exchangeId: String,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "address") val address: String,
    @Json(name = "destination_tag") val destinationTag: String?,
) : CreateOrderResponse
