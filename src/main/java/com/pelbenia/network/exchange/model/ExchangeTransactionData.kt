/*
 * Describes one exchange order with a required source leg and optional standard and instant
 * destination legs, parsed from JSON by Moshi and parcelled for Android. Predicates classify the
 * order by its type and by which destination legs exist, and getExchangeTransactionStatus uses
 * them to pick whose status to report. The parcel constructor mirrors writeToParcel field by
 * field, including the 0/1 presence flag before each optional leg, so both sides must change
 * together.
 */
package com.pelbenia.network.exchange.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.exchange.type.ExchangeStatus
import com.pelbenia.network.exchange.type.ExchangeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeTransactionData(
    @Json(name = "order_id") val exchangeId: String,
    @Json(name = "status") val exchangeStatus: ExchangeStatus,
    @Json(name = "status_details") val exchangeStatusDetails: String,
    @Json(name = "source") val source: Data,
    @Json(name = "destination") val destination: Data?,
    @Json(name = "instant_destination") val instantDestination: Data?,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "type") val type: ExchangeType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ExchangeStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        Data(parcel),
        parcel.readInt().let {
            if (it == 0) null else Data(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else Data(parcel)
        },
        parcel.readLong(),
        ExchangeType.valueOf(parcel.readString()!!)
    )

    fun isBuyTransaction() = type == ExchangeType.BUY_CARD || type == ExchangeType.BUY_ACH
    fun isSwapTransaction() = type == ExchangeType.SWAP
    fun isCardBuyTransaction() = type == ExchangeType.BUY_CARD
    /**
     * For BUY_ACH, the three ACH predicates split the cases with at least one destination: instant
     * only, standard only, or both. An order with no destination matches none of them.
     */
    fun isInstantAchTransaction() = type == ExchangeType.BUY_ACH &&
            instantDestination != null &&
            destination == null

    fun isRegularAchTransaction() = type == ExchangeType.BUY_ACH &&
            destination != null &&
            instantDestination == null

    fun isHybridAchTransaction() = type == ExchangeType.BUY_ACH &&
            destination != null &&
            instantDestination != null

    fun getDepositCurrencyUpperCase() = source.currency.uppercase()

    /**
     * Prefers the standard destination. If both destinations are null, requireNotNull throws
     * IllegalArgumentException.
     */
    fun getWithdrawalCurrencyUpperCase(): String =
        destination?.currency?.uppercase() ?: requireNotNull(instantDestination).currency.uppercase()

    fun getExchangeTransactionStatus(isInstant: Boolean): ExchangeStatus {
        return when {
            // An instant-only order that is still pending reports the order status rather than the
            // leg status.
            isInstantAchTransaction() && exchangeStatus == ExchangeStatus.PENDING -> {
                exchangeStatus
            }
            // && binds tighter than ||, so this branch matches instant-only orders, or hybrid
            // orders when isInstant is true. The leg's status falls back to the order status when
            // it is null.
            isInstantAchTransaction() || isHybridAchTransaction() && isInstant -> {
                requireNotNull(instantDestination).status ?: exchangeStatus
            }
            isHybridAchTransaction() -> {
                requireNotNull(destination).status ?: exchangeStatus
            }
            else -> {
                exchangeStatus
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(exchangeId)
        writeString(exchangeStatus.name)
        writeString(exchangeStatusDetails)
        source.writeToParcel(parcel, flags)
        destination.apply {
            if (this == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Inside apply, this is the non-null Data, so its own writeToParcel appends the
                // leg inline, which matches the Data(parcel) call in the reader.
                writeToParcel(parcel, flags)
            }
        }
        instantDestination.apply {
            if (this == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        writeLong(timestamp)
        writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ExchangeTransactionData> {
        override fun createFromParcel(parcel: Parcel): ExchangeTransactionData {
            return ExchangeTransactionData(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeTransactionData?> {
            return arrayOfNulls(size)
        }
    }
}
