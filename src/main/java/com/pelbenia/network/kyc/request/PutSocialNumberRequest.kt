/*
 * Wraps one ssn string, serialized under the JSON key ssn.
 */
package com.pelbenia.network.kyc.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutSocialNumberRequest(
    @Json(name = "ssn")
    val ssn: String
)
