/*
 * Reports the two-factor type plus three Boolean flags named sending, buy and achSell, read from
 * JSON and passed between Android components as a Parcelable. The parcel layout is the type's enum
 * name followed by three ints, and createFromParcel reads them back in that exact order.
 */
package com.pelbenia.network.twofactorauth.response

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoFactorSettingsResponse(
    @Json(name = "type")
    val type: TwoFactorAuthType,
    @Json(name = "sending")
    val sending: Boolean,
    @Json(name = "buy")
    val buy: Boolean,
    @Json(name = "achSell")
    val achSell: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type.name)
        // Booleans travel as ints: true writes 1, and on read any non-zero value becomes true.
        writeInt(if (sending) 1 else 0)
        writeInt(if (buy) 1 else 0)
        writeInt(if (achSell) 1 else 0)
    }

    class Creator : Parcelable.Creator<TwoFactorSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): TwoFactorSettingsResponse {
            // valueOf throws if the stored name matches no TwoFactorAuthType constant.
            return TwoFactorSettingsResponse(
                type = TwoFactorAuthType.valueOf(parcel.readString()!!),
                sending = parcel.readInt() != 0,
                buy = parcel.readInt() != 0,
                achSell = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TwoFactorSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorSettingsResponse> = Creator()
    }
}
