/*
 * Describes a country by ISO code, raw and localized names and optional states, decoded from JSON
 * and written to Parcels. The Parcel holds the code, the two names, then a states flag, a count
 * and each state's fields, and the private constructor reads them back in that order.
 */
package com.pelbenia.network.registration.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "iso2")
    val code: String,
    @Json(name = "name")
    val originalName: String?,
    @Json(name = "localizedName")
    val localizedName: String?,
    @Json(name = "states")
    val states: List<CountryState>?
) :
    Parcelable {
    /**
     * Prefers the localized name, so localizedName "Deutschland" with originalName "Germany" gives
     * "Deutschland". If both are null, the result is null.
     */
    val name: String?
        get() = localizedName ?: originalName

    private constructor(parcel: Parcel) : this(
        code = checkNotNull(parcel.readString()),
        originalName = parcel.readString(),
        localizedName = parcel.readString(),
        states = if (parcel.readInt() != 0) {
            val states = mutableListOf<CountryState>()
            repeat(parcel.readInt()) {
                states.add(CountryState.createFromParcel(parcel))
            }
            states
        } else null
    )

    /**
     * The match ignores case, so "US" and "us" both count.
     */
    fun isUs(): Boolean = code.equals("us", ignoreCase = true)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(originalName)
        parcel.writeString(localizedName)
        if (states == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(states.size)
            states.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * It has no localized name, so its name is "United States of America".
         */
        val US = Country("us", "United States of America", null, null)

        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
