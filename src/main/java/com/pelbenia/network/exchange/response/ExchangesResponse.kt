/*
 * Holds the list of exchange transactions decoded from a JSON object's "exchanges" array.
 */
package com.pelbenia.network.exchange.response

import com.pelbenia.network.exchange.model.ExchangeTransactionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangesResponse(
    @Json(name = "exchanges") val exchanges: List<ExchangeTransactionData>
)
