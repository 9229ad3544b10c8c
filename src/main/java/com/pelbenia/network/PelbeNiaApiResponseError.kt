/*
 * Error object inside a reply: a required code, with an optional server message and
 * remaining-attempts count read from snake_case keys.
 */
package com.pelbenia.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelbeNiaApiResponseError(
    @Json(name = "code")
    val code: String,
    @Json(name = "server_message")
    val message: String?,
    @Json(name = "attempts_left")
    val attemptsLeft: Int?
)
