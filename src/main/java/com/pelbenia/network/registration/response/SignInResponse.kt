/*
 * Holds the session key string read from a sign-in response body.
 */
package com.pelbenia.network.registration.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInResponse(
    @Json(name = "sessionKey")
    val sessionKey: String
)
