/*
 * Payment-method states that Moshi reads from lower-case JSON strings into upper-case constants.
 */
package com.pelbenia.network.exchange.type

import com.squareup.moshi.Json

enum class PaymentMethodStatus {
    @Json(name = "active")
    ACTIVE,

    @Json(name = "blocked")
    BLOCKED,

    @Json(name = "suspended")
    SUSPENDED,
}
