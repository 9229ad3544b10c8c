/*
 * Carries the list of Country entries parsed from a countries response body.
 */
package com.pelbenia.network.registration.response

import com.pelbenia.network.registration.model.Country
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesResponse(
    @Json(name = "countries")
    val countries: List<Country>
)
