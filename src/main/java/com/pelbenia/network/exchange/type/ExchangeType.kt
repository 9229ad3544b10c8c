/*
 * Exchange kinds Moshi reads by JSON name; analyticName repeats that name.
 */
package com.pelbenia.network.exchange.type

import com.squareup.moshi.Json

enum class ExchangeType(val analyticName: String?) {
    @Json(name = "SWAP")
    SWAP("SWAP"),

    @Json(name = "BUY_ACH")
    BUY_ACH("BUY_ACH"),

    @Json(name = "BUY_CARD")
    BUY_CARD("BUY_CARD"),

    @Json(name = "SELL_ACH")
    SELL_ACH("SELL_ACH"),

    @Json(name = "SELL_CARD")
    SELL_CARD("SELL_CARD"),

    @Json(name = "INSTANT_ACH")
    INSTANT_ACH("INSTANT_ACH"),

    UNKNOWN(null),
}
