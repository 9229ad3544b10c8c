/*
 * Maps the lowercase snake_case JSON strings to restriction reasons, and UNKNOWN, having no @Json
 * name, is matched by Moshi only by its constant name.
 */
package com.pelbenia.network.registration.type

import com.squareup.moshi.Json

enum class AccessRestrictionReason {
    @Json(name = "kyc")
    KYC,
    @Json(name = "country")
    COUNTRY,
    @Json(name = "grey_listed_country")
    GREY_LISTED_COUNTRY,
    @Json(name = "state")
    STATE,
    @Json(name = "manually_configured")
    MANUALLY_CONFIGURED,
    UNKNOWN,
}
