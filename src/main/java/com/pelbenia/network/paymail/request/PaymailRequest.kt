/*
 * Carries the JSON body sent both when adding and when editing a paymail; xpub may be null.
 */
package com.pelbenia.network.paymail.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymailRequest(
    @Json(name = "paymail")
    val paymail: String,
    @Json(name = "xpub")
    val xpub: String?,
)
