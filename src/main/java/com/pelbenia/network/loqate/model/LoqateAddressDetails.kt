/*
 * Holds the address that the retrieve call returns. Each capitalised JSON key maps to one
 * property, and all eight are non-null strings, so every key must be present and non-null.
 */
package com.pelbenia.network.loqate.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateAddressDetails(
    @Json(name = "Id") val id: String,
    @Json(name = "City") val city: String,
    @Json(name = "Line1") val line1: String,
    @Json(name = "ProvinceName") val province: String,
    @Json(name = "ProvinceCode") val provinceCode: String,
    @Json(name = "PostalCode") val postalCode: String,
    @Json(name = "CountryName") val countryName: String,
    @Json(name = "CountryIso2") val countryIso2: String
)
