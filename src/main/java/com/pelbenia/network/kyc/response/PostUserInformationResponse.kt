/*
 * Wraps one KycExpressStatus value, read from and written to the JSON key status.
 */
package com.pelbenia.network.kyc.response

import com.pelbenia.network.kyc.type.KycExpressStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostUserInformationResponse (

    @Json(name = "status")
    val status: KycExpressStatus
)
