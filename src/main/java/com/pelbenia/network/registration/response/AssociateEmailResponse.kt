/*
 * Holds the session key string read from an email-association response body.
 */
package com.pelbenia.network.registration.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociateEmailResponse(
    @Json(name = "sessionKey")
    val sessionKey: String
)
