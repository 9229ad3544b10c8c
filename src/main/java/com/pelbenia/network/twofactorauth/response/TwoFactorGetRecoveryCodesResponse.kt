/*
 * Carries the lists of recovery codes and used codes from JSON and lets them pass between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order, codes then used.
 */
package com.pelbenia.network.twofactorauth.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwoFactorGetRecoveryCodesResponse(
    @Json(name = "codes")
    val codes: List<String>,
    @Json(name = "used")
    val used: List<String>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(codes)
        writeStringList(used)
    }

    class Creator : Parcelable.Creator<TwoFactorGetRecoveryCodesResponse> {
        override fun createFromParcel(parcel: Parcel): TwoFactorGetRecoveryCodesResponse {
            val codes = parcel.createStringArrayList()
            val used = parcel.createStringArrayList()
            // The non-null assertions throw if the parcel held a null list where a list was
            // expected.
            return TwoFactorGetRecoveryCodesResponse(codes!!, used!!)
        }

        override fun newArray(size: Int): Array<TwoFactorGetRecoveryCodesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorGetRecoveryCodesResponse> = Creator()
    }
}
