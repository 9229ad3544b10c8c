/*
 * The request body: three required flags sent under the keys buy, sending and achSell.
 */
package com.pelbenia.network.twofactorauth.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateSettingsRequest(
    @Json(name = "buy")
    val buy: Boolean,
    @Json(name = "sending")
    val sending: Boolean,
    @Json(name = "achSell")
    val achSell: Boolean
)
