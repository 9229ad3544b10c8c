/*
 * Maps the JSON interval strings to limit intervals; each @Json name equals its constant name, and
 * UNKNOWN is matched only by its own name.
 */
package com.pelbenia.network.registration.type

import com.squareup.moshi.Json

enum class ExchangeLimitInterval {
    @Json(name = "LIFETIME")
    LIFETIME,
    @Json(name = "DAILY")
    DAILY,
    @Json(name = "PER_EXCHANGE")
    PER_EXCHANGE,
    @Json(name = "MINIMUM")
    MINIMUM,
    @Json(name = "WEEKLY")
    WEEKLY,
    @Json(name = "MONTHLY")
    MONTHLY,
    @Json(name = "SIXTY_DAYS")
    SIXTY_DAYS,
    UNKNOWN,
}
