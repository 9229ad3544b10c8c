/*
 * Holds user profile fields read from JSON with snake_case keys, and can be passed between Android
 * components as a Parcelable.
 */
package com.pelbenia.network.kyc.response

import android.os.Parcelable
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.CountryState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Nationality and state are nullable, while the other seven fields are non-null types. Country is
 * the type of both nationality and country.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GetUserInformationResponse(

    @Json(name = "first_name")
    val firstName: String,

    @Json(name = "last_name")
    val lastName: String,

    @Json(name = "date_of_birth")
    val dateOfBirth: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "city")
    val city: String,

    @Json(name = "zip")
    val zip: String,

    @Json(name = "nationality")
    val nationality: Country?,

    @Json(name = "country")
    val country: Country,

    @Json(name = "state")
    val state: CountryState?

) : Parcelable
