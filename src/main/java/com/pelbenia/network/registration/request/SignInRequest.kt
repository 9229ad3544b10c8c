/*
 * Holds an email, password, token and two optional second-factor strings, each bound to a JSON
 * key; the optional two default to null.
 */
package com.pelbenia.network.registration.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "second_factor_code")
    val secondFactorCode: String? = null,
    @Json(name = "second_factor_backup")
    val secondFactorBackup: String? = null,
)
