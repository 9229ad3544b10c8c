package com.pelbenia.network.twofactorauth.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * updateCode is nullable; the adapter accepts a null or absent update_code.
 */
@JsonClass(generateAdapter = true)
class ConfirmAuthUpdateCodeRequest(
    @Json(name = "update_code")
    val updateCode: String?
)
