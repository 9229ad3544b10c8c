/*
 * Holds the single required updateCode string from a two-factor exchange reply.
 */
package com.pelbenia.network.twofactorauth.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwoFactorExchangeResponse(
    @Json(name = "updateCode")
    val updateCode: String,
)
