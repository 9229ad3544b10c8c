package com.pelbenia.network.exchange.type

import com.squareup.moshi.Json

/**
 * Where a card payment or a new card's verification stands.
 */
enum class PaymentStatus {
    @Json(name = "pending")
    PENDING,
    @Json(name = "succeeded")
    SUCCEEDED,
    @Json(name = "failed")
    FAILED,
}
