/*
 * Holds the two address strings from a conversion reply, read from snake_case JSON keys by Moshi.
 */
package com.pelbenia.network.bchconverter.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BchConverterResponse(
    @Json(name = "legacy_address") val legacyAddress: String,
    @Json(name = "cash_address") val cashAddress: String,
)
