/*
 * Describes one exchange limit: its exchange type, its interval, the total and remaining amounts,
 * and whether it is custom. Values come from JSON and travel between Android components as a
 * Parcel, where enums are stored by name and amounts as Serializable BigDecimals.
 */
package com.pelbenia.network.registration.model

import android.os.Parcel
import android.os.Parcelable

import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = false)
data class ExchangeLimit(
    @Json(name = "exchange_type")
    val type: ExchangeType,
    @Json(name = "interval")
    val interval: ExchangeLimitInterval,
    @Json(name = "limit")
    val limit: BigDecimal,
    @Json(name = "limit_remaining")
    val limitRemaining: BigDecimal?,
    @Json(name = "is_custom")
    val isCustom: Boolean
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them. An enum name that matches no
     * constant makes valueOf throw, and a null name fails the !! check.
     */
    private constructor(parcel: Parcel) : this(
        type = ExchangeType.valueOf(parcel.readString()!!),
        interval = ExchangeLimitInterval.valueOf(parcel.readString()!!),
        limit = parcel.readSerializable() as BigDecimal,
        limitRemaining = parcel.readSerializable() as BigDecimal?,
        isCustom = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(interval.name)
        parcel.writeSerializable(limit)
        // A null limitRemaining is written as a null Serializable and reads back as null.
        parcel.writeSerializable(limitRemaining)
        parcel.writeInt(if (isCustom) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExchangeLimit> {
        override fun createFromParcel(parcel: Parcel): ExchangeLimit {
            return ExchangeLimit(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeLimit?> {
            return arrayOfNulls(size)
        }
    }
}
