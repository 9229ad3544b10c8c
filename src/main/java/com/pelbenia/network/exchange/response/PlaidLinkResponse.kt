/*
 * Holds the link_token string decoded from a JSON response by Moshi.
 */
package com.pelbenia.network.exchange.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidLinkResponse(
    @Json(name = "link_token") val linkToken: String
)
