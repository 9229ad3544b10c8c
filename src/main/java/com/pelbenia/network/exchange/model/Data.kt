/*
 * Holds one currency leg of an exchange, parsed from JSON by a Moshi-generated adapter and carried
 * between Android components as a Parcelable. The parcel constructor reads fields in the same
 * order writeToParcel writes them, so the two must change together.
 */
package com.pelbenia.network.exchange.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.exchange.type.ExchangeStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "currency") val currency: String,
    @Json(name = "currency_amount") val currencyAmount: BigDecimal,
    @Json(name = "transaction_id") val transactionId: String?,
    @Json(name = "status") val status: ExchangeStatus?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ExchangeStatus.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeSerializable(currencyAmount)
        parcel.writeString(transactionId)
        // A nullable status is written as a 0/1 flag, followed by the enum name only when the flag
        // is 1. The reader checks the flag before it tries to read a name.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
