/*
 * Exchange states that Moshi matches to the identical upper-case JSON string, such as
 * MANUALLY_SETTLED.
 */
package com.pelbenia.network.exchange.type

import com.squareup.moshi.Json

enum class ExchangeStatus {
    @Json(name = "PENDING")
    PENDING,

    @Json(name = "FAILED")
    FAILED,

    @Json(name = "COMPLETE")
    COMPLETE,

    @Json(name = "REFUNDED")
    REFUNDED,

    @Json(name = "MANUALLY_SETTLED")
    MANUALLY_SETTLED,
}
