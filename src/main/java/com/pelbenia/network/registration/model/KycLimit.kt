/*
 * Holds one limit amount for a limit type, interval and KYC level, decoded from JSON and passed as
 * a Parcelable. The three enums are written by name and restored with valueOf, while the
 * BigDecimal goes through Java serialization, in one fixed order.
 */
package com.pelbenia.network.registration.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.exchange.type.KycLimitType
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = false)
data class KycLimit(
    @Json(name = "type")
    val type: KycLimitType,
    @Json(name = "interval")
    val interval: ExchangeLimitInterval,
    @Json(name = "kyc_level")
    val kycLevel: KycLimitLevel,
    @Json(name = "limit")
    val limit: BigDecimal
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Names are written rather than ordinals, so valueOf in Creator throws
        // IllegalArgumentException if a constant is renamed between write and read.
        out.writeString(type.name)
        out.writeString(interval.name)
        out.writeString(kycLevel.name)
        // Serialization keeps the scale, so 1000.50 comes back with scale 2, not as 1000.5.
        out.writeSerializable(limit)
    }

    class Creator : Parcelable.Creator<KycLimit> {
        /**
         * A null string here fails at !! with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = KycLimit(
            KycLimitType.valueOf(parcel.readString()!!),
            ExchangeLimitInterval.valueOf(parcel.readString()!!),
            KycLimitLevel.valueOf(parcel.readString()!!),
            parcel.readSerializable() as BigDecimal
        )

        override fun newArray(size: Int) = arrayOfNulls<KycLimit?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KycLimit> = Creator()
    }
}
