/*
 * Holds three strings and a subscribe flag, each serialized under the same-named JSON key; none
 * may be null.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociateEmailRequest(
  @Json(name = "email") val email: String,
  @Json(name = "password") val password: String,
  @Json(name = "token") val token: String,
  @Json(name = "subscribe") val subscribe: Boolean
)
