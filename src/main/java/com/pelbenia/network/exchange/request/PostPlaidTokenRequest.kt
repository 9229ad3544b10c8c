/*
 * Request body with a Plaid public token, which must be present when reading JSON, and an optional
 * mask.
 */
package com.pelbenia.network.exchange.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostPlaidTokenRequest(
    @Json(name = "public_token")
    val token: String,
    @Json(name = "mask")
    val mask: String?
)
