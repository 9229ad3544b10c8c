/*
 * KYC levels; UNKNOWN has no @Json name, so only its constant name maps.
 */
package com.pelbenia.network.registration.model

import com.squareup.moshi.Json

enum class KycLimitLevel {
    @Json(name = "DEFAULT") DEFAULT,
    @Json(name = "KYC_EXPRESS") KYC_EXPRESS,
    @Json(name = "KYC_WITH_SSN") KYC_WITH_SSN,
    @Json(name = "KYC2") KYC2,
    UNKNOWN
}
