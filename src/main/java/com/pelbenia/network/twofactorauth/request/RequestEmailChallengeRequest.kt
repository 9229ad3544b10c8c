/*
 * Request body carrying one string under the key email, with a generated adapter.
 */
package com.pelbenia.network.twofactorauth.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestEmailChallengeRequest(
    @Json(name = "email") val email: String
)
