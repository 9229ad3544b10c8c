/*
 * Status of a biometric check, with each constant read from and written as its lowercase JSON
 * name.
 */
package com.pelbenia.network.kyc.type

import com.squareup.moshi.Json

enum class BiometricStatus {
    @Json(name = "not_started") NOT_STARTED,
    @Json(name = "expired") EXPIRED,
    @Json(name = "started") STARTED,
    @Json(name = "submitted") SUBMITTED,
    @Json(name = "approved") APPROVED,
    @Json(name = "declined") DECLINED,
    @Json(name = "abandoned") ABANDONED,
}
