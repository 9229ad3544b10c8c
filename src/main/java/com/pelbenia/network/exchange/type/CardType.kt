/*
 * Card kinds that Moshi converts to and from JSON by their exact upper-case names.
 */
package com.pelbenia.network.exchange.type

import com.squareup.moshi.Json

enum class CardType {
    @Json(name = "CREDIT")
    CREDIT,

    @Json(name = "DEBIT")
    DEBIT,

    @Json(name = "DEFERRED_DEBIT")
    DEFERRED_DEBIT,

    @Json(name = "PREPAID")
    PREPAID,

    @Json(name = "CHARGE")
    CHARGE,
}
