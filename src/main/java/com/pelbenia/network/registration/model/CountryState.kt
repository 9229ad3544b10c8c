/*
 * Holds a state's ISO code and name, decoded from JSON and stored in a Parcel as two strings in
 * that order. Country writes and reads its state lists through these same methods.
 */
package com.pelbenia.network.registration.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryState(
    @Json(name = "iso2")
    val code: String,
    @Json(name = "name")
    val name: String
) : Parcelable {

    /**
     * Both fields are required, so checkNotNull throws if either string read back is null.
     */
    private constructor(parcel: Parcel) : this(
        code = checkNotNull(parcel.readString()),
        name = checkNotNull(parcel.readString())
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CountryState> {
        override fun createFromParcel(parcel: Parcel): CountryState {
            return CountryState(parcel)
        }

        override fun newArray(size: Int): Array<CountryState?> {
            return arrayOfNulls(size)
        }
    }
}
