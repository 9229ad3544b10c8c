/*
 * Request body holding one string, serialized by Moshi under the key email.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    @Json(name = "email") val email: String
)
