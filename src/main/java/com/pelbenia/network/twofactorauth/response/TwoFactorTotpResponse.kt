/*
 * Holds a code string and a URL string from a TOTP setup reply, read from JSON and passed between
 * Android components as a Parcelable whose layout is code then url.
 */
package com.pelbenia.network.twofactorauth.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwoFactorTotpResponse(
    @Json(name = "code")
    val code: String,
    @Json(name = "url")
    val url: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(url)
    }

    class Creator : Parcelable.Creator<TwoFactorTotpResponse> {
        /**
         * Reads back in write order; a null string in the parcel makes the assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): TwoFactorTotpResponse {
            return TwoFactorTotpResponse(
                code = parcel.readString()!!,
                url = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TwoFactorTotpResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorTotpResponse> = Creator()
    }
}
