/*
 * Carries a fee percentage and two limits as BigDecimal values, read from JSON through Moshi and
 * passed between Android components as a Parcelable rebuilt by CREATOR.
 */
package com.pelbenia.network.exchange.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class InstantAchFees(
    @Json(name="fee_percentage") val feePercentage: BigDecimal,
    @Json(name="limit_in_to_currency") val limitInToCurrency: BigDecimal,
    @Json(name="limit_usd") val limitUsd: BigDecimal
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields by position; the Parcel constructor reads them in the same order, so
     * reordering one side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(feePercentage)
        parcel.writeSerializable(limitInToCurrency)
        parcel.writeSerializable(limitUsd)
    }

    /**
     * Each cast throws ClassCastException if the parcel holds something other than a BigDecimal at
     * that position.
     */
    constructor(parcel: Parcel) : this(
        (parcel.readSerializable() as BigDecimal),
        (parcel.readSerializable() as BigDecimal),
        (parcel.readSerializable() as BigDecimal),
    ) {
    }

    companion object CREATOR : Parcelable.Creator<InstantAchFees> {
        override fun createFromParcel(parcel: Parcel): InstantAchFees {
            return InstantAchFees(parcel)
        }

        override fun newArray(size: Int): Array<InstantAchFees?> {
            return arrayOfNulls(size)
        }
    }
}
