/*
 * Maps the JSON strings NONE, LAST_4 and FULL, plus an unannotated UNKNOWN.
 */
package com.pelbenia.network.registration.type

import com.squareup.moshi.Json

enum class SsnStatus {
    @Json(name = "NONE")
    NONE,
    @Json(name = "LAST_4")
    LAST_4,
    @Json(name = "FULL")
    FULL,
    UNKNOWN,
}
