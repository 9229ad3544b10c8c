/*
 * Payment-instrument login states that Moshi matches to the identical upper-case JSON strings.
 */
package com.pelbenia.network.exchange.type

import com.squareup.moshi.Json

enum class PaymentInstrumentStatus {
    @Json(name = "OK")
    OK,

    @Json(name = "LOGIN_REQUIRED")
    LOGIN_REQUIRED,

    @Json(name = "LOGIN_PENDING_EXPIRATION")
    LOGIN_PENDING_EXPIRATION,
}
