package com.pelbenia.network.kyc.response

import com.pelbenia.network.kyc.type.BiometricStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The status field is required. Parsing fails if it is absent or null.
 */
@JsonClass(generateAdapter = true)
data class BiometricStatusResponse (

    @Json(name = "status")
    val status: BiometricStatus
)
