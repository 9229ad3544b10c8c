/*
 * Holds the user details written as a JSON object, with each Kotlin property bound to the
 * snake_case key given in its @Json annotation.
 */
package com.pelbenia.network.kyc.request

import com.pelbenia.network.registration.type.SsnStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only ssn, state and skipVerification accept null, and only skipVerification has a default, so it
 * is the one key that may be left out when building or parsing.
 */
@JsonClass(generateAdapter = true)
data class PostUserInformationRequest(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "date_of_birth") val dateOfBirth: String,
    @Json(name = "nationality") val nationality: String,
    @Json(name = "nolog_ssn") val ssn: String?,
    @Json(name = "ssn_type") val ssnType: SsnStatus,
    @Json(name = "address") val address: String,
    @Json(name = "city") val city: String,
    @Json(name = "zip") val zip: String,
    @Json(name = "country") val country: String,
    @Json(name = "state") val state: String?,
    @Json(name = "skip_verification") val skipVerification: Boolean? = null
)
