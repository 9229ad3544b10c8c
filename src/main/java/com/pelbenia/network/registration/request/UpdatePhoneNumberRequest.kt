/*
 * Request body whose single value, the password property, goes under the key phone.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberRequest(
    @Json(name = "phone") val password: String
)
