/*
 * Envelope for an API reply: a required result string, plus an optional error object and an
 * optional payload of type T.
 */
package com.pelbenia.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelbeNiaApiResponse<T>(
    @Json(name = "result")
    val result: String,
    @Json(name = "error")
    val error: PelbeNiaApiResponseError?,
    @Json(name = "data")
    val data: T?
)
