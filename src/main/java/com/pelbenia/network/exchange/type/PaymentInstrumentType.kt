/*
 * Instrument kinds with lower-case JSON names, repeated in analyticName; "card" maps to
 * CREDIT_CARD.
 */
package com.pelbenia.network.exchange.type

import com.squareup.moshi.Json

enum class PaymentInstrumentType (val analyticName: String) {
    @Json(name = "bank_account")
    BANK_ACCOUNT("bank_account"),

    @Json(name = "card")
    CREDIT_CARD("card"),
}
