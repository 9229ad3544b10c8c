/*
 * Lists the KYC states that are read from JSON by their @Json names, with each constant also
 * carrying the same text as its id.
 */
package com.pelbenia.network.registration.type

import com.squareup.moshi.Json

enum class KycStatus(val id: String) {
    @Json(name = "DEFAULT")
    DEFAULT("DEFAULT"),

    @Json(name = "EMAIL_VERIFICATION_PENDING")
    EMAIL_VERIFICATION_PENDING("EMAIL_VERIFICATION_PENDING"),

    @Json(name = "EMAIL_VERIFIED")
    EMAIL_VERIFIED("EMAIL_VERIFIED"),

    @Json(name = "KYC2_EXPIRED")
    KYC2_EXPIRED("KYC2_EXPIRED"),

    @Json(name = "KYC2_NOT_STARTED")
    KYC2_NOT_STARTED("KYC2_NOT_STARTED"),

    @Json(name = "KYC2_SUBMITTED")
    KYC2_SUBMITTED("KYC2_SUBMITTED"),

    @Json(name = "KYC2_RESUBMISSION_REQUESTED")
    KYC2_RESUBMISSION_REQUESTED("KYC2_RESUBMISSION_REQUESTED"),

    @Json(name = "KYC2_DECLINED")
    KYC2_DECLINED("KYC2_DECLINED"),

    @Json(name = "KYC_APPROVED")
    KYC_APPROVED("KYC_APPROVED"),

    @Json(name = "KYC_INFO_PROVIDED")
    KYC_INFO_PROVIDED("KYC_INFO_PROVIDED"),

    UNKNOWN("UNKNOWN")
}
