/*
 * Holds the three string fields of a session reply, read from snake_case JSON keys.
 */
package com.pelbenia.network.kyc.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarsavexSessionResponse(
    @Json(name = "session_id") val sessionId: String,
    @Json(name = "vendor_data") val vendorData: String,
    @Json(name = "url") val url: String
)
