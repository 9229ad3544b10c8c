/*
 * Holds a code and password plus two optional second-factor strings defaulting to null; as a plain
 * class it compares by identity.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetPasswordRequest(
  @Json(name = "code") val code: String,
  @Json(name = "password") val password: String,
  @Json(name = "second_factor_code") val secondFactorCode: String? = null,
  @Json(name = "second_factor_backup") val secondFactorBackup: String? = null
)
