/*
 * KYC express status values. UNKNOWN has no annotation, so JSON uses its constant name.
 */
package com.pelbenia.network.kyc.type

import com.squareup.moshi.Json

enum class KycExpressStatus {
    @Json(name = "COMPLETED") COMPLETED,
    @Json(name = "BLOCKED") BLOCKED,
    @Json(name = "BLOCKED_ATTEMPTS_REACHED") BLOCKED_ATTEMPTS_REACHED,
    @Json(name = "NONE") NONE,
    UNKNOWN,
}
