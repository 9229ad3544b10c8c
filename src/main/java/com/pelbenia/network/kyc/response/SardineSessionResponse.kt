/*
 * A session reply that Moshi decodes from JSON and that Android can pass between components as a
 * Parcelable.
 */
package com.pelbenia.network.kyc.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SardineSessionResponse(
    @Json(name = "sardine_session_key") val sessionKey: String,
    @Json(name = "client_id") val clientId: String,
    @Json(name = "is_production") val isProduction: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionKey)
        parcel.writeString(clientId)
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (isProduction) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SardineSessionResponse> {
        /**
         * Reads the fields in the same order writeToParcel wrote them. A null string throws, and
         * any nonzero Int means true.
         */
        override fun createFromParcel(parcel: Parcel): SardineSessionResponse {
            return SardineSessionResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SardineSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
