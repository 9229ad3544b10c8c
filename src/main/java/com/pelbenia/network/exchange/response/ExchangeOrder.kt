/*
 * Holds one exchange order. It classifies BUY_ACH orders by which destination fields are set: only
 * the instant destination, only the regular destination, or both.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.type.ExchangeStatus
import com.pelbenia.network.exchange.type.ExchangeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi generates the adapter for this class. Only destination, instantDestination, rate and type
 * may be null or absent in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ExchangeOrder(
    @Json(name = "order_id") val orderId: String,
    @Json(name = "status") val status: ExchangeStatus,
    @Json(name = "source") val source: ExchangeSource,
    @Json(name = "destination") val destination: ExchangeSource?,
    @Json(name = "instant_destination") val instantDestination: ExchangeSource?,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "rate") val rate: BigDecimal?,
    @Json(name = "type") val type: ExchangeType?
) {

    fun isInstantAchTransaction(): Boolean {
        return type == ExchangeType.BUY_ACH && instantDestination != null && destination == null
    }

    fun isRegularAchTransaction(): Boolean {
        return type == ExchangeType.BUY_ACH && destination != null && instantDestination == null
    }

    fun isHybridAchTransaction(): Boolean {
        // The three checks exclude one another, and a BUY_ACH order with neither destination
        // matches none of them.
        return type == ExchangeType.BUY_ACH && destination != null && instantDestination != null
    }
}
