package com.pelbenia.network.exchange.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.exchange.type.CardType
import com.pelbenia.network.exchange.type.PaymentInstrumentStatus
import com.pelbenia.network.exchange.type.PaymentInstrumentType
import com.pelbenia.network.exchange.type.PaymentMethodStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A card or a linked bank account that pays for a buy or receives a sell. The JSON "type" key
 * picks the subclass (see NetworkModule.provideMoshi).
 */
sealed class PaymentInstrument : Parcelable {
    abstract val id: String
    abstract val type: PaymentInstrumentType

    /**
     * Only an active instrument can be chosen to pay or to receive.
     */
    abstract val isActive: Boolean

    @JsonClass(generateAdapter = true)
    data class Card(
        override val id: String,
        val usedOnBuy: Boolean?,
        val fingerprint: String,
        val expiryMonth: Int,
        val expiryYear: Int,
        val scheme: String,
        val cardType: CardType?,
        val last4Numbers: String,
        val paymentMethodStatus: PaymentMethodStatus?,
    ) : PaymentInstrument() {
        override val type get() = PaymentInstrumentType.CREDIT_CARD

        /**
         * A card with no status yet counts as active; a blocked or suspended one does not.
         */
        override val isActive get() = paymentMethodStatus == null || paymentMethodStatus == PaymentMethodStatus.ACTIVE

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeValue(usedOnBuy)
            writeString(fingerprint)
            writeInt(expiryMonth)
            writeInt(expiryYear)
            writeString(scheme)
            writeString(cardType?.name)
            writeString(last4Numbers)
            writeString(paymentMethodStatus?.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Card(
                        id = readString()!!,
                        usedOnBuy = readValue(Boolean::class.java.classLoader) as Boolean?,
                        fingerprint = readString()!!,
                        expiryMonth = readInt(),
                        expiryYear = readInt(),
                        scheme = readString()!!,
                        cardType = readString()?.let { CardType.valueOf(it) },
                        last4Numbers = readString()!!,
                        paymentMethodStatus = readString()?.let { PaymentMethodStatus.valueOf(it) },
                    )
                }

                override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class BankAccount(
        @Json(name = "id") override val id: String,
        @Json(name = "account_name") val accountName: String,
        @Json(name = "last4") val last4Numbers: String,
        @Json(name = "status") val status: PaymentInstrumentStatus,
    ) : PaymentInstrument() {
        override val type get() = PaymentInstrumentType.BANK_ACCOUNT

        /**
         * A bank whose login has lapsed cannot move money until the user links it again.
         */
        override val isActive get() = status != PaymentInstrumentStatus.LOGIN_REQUIRED

        /**
         * Plaid asks for a new login when it has lapsed or is about to.
         */
        val isRelinkingRequired get() = status != PaymentInstrumentStatus.OK
    }
}
