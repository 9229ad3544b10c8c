/*
 * Holds one currency's fee settings: a required rate plus optional fixed-rate, threshold and
 * deposit values. Moshi parses them from JSON, and they travel between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order:
 * the currency string first, then the four BigDecimals as serializables. CREATOR is the static
 * field the platform reads to rebuild instances.
 */
package com.pelbenia.network.exchange.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class FeeCurrency(
    @Json(name = "fee_currency") val currency: String,
    @Json(name = "rate") val rate: BigDecimal,
    @Json(name = "fixed_rate") val fixedRate: BigDecimal?,
    @Json(name = "fixed_rate_threshold") val fixedRateThreshold : BigDecimal?,
    @Json(name = "deposit_rate") val depositRate: BigDecimal?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each BigDecimal goes through writeSerializable, so a null optional rate is read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(currency)
            writeSerializable(rate)
            writeSerializable(fixedRate)
            writeSerializable(fixedRateThreshold)
            writeSerializable(depositRate)
        }
    }

    class Creator : Parcelable.Creator<FeeCurrency> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! and the non-null rate cast throw if the parcel holds null where a required
            // field is expected.
            FeeCurrency(
                currency = readString()!!,
                rate = readSerializable() as BigDecimal,
                fixedRate = readSerializable() as BigDecimal?,
                fixedRateThreshold = readSerializable() as BigDecimal?,
                depositRate = readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<FeeCurrency?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeCurrency> = Creator()
    }
}
