/*
 * Builds the request body for creating an exchange order: Moshi maps each constructor property to
 * the snake_case key in its @Json annotation, and the Parcelable support lets the same object pass
 * between Android components. The companion factories fill in only the fields a given order kind
 * needs and leave the rest at their defaults of null or false. writeToParcel and
 * CREATOR.createFromParcel must handle the ten properties in the same order, because a Parcel
 * stores values by position and carries no field names.
 */
package com.pelbenia.network.exchange.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CreateExchangeOrderRequest(
    @Json(name = "quote_id")
    val quoteId: String,
    @Json(name = "deposit_quantity")
    val depositQuantity: BigDecimal,
    @Json(name = "withdrawal_quantity")
    val withdrawQuantity: BigDecimal,
    @Json(name = "destination")
    val destination: String? = null, //The address to receive the funds from the exchange order.
    @Json(name = "account_id")
    val accountId: String? = null, //The ID of the account that will be used to fund the buy/sell with ACH.
    @Json(name = "use_instant_ach")
    val useInstantAch: Boolean = false,
    @Json(name = "nolog_cvv")
    val nologCvv: String? = null, //The CVV code of the card that will be used to fund the buy/sell.
    @Json(name = "source_instrument_id")
    val sourceInstrumentId: String? = null, //The ID of the funding source that will be used to fund the buy/sell.
    @Json(name = "second_factor_code")
    val secondFactorCode: String? = null, //The second factor code used to confirm the order.
    @Json(name = "second_factor_backup")
    val secondFactorBackup: String? = null,
) : Parcelable {

    /**
     * Writes the ten properties in constructor order; any reorder, addition or removal here must
     * be mirrored in createFromParcel, or values will be read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quoteId)
        // BigDecimal goes through Java serialization, which keeps the exact scale, so 1.50 comes
        // back as 1.50 and not as 1.5.
        parcel.writeSerializable(depositQuantity)
        parcel.writeSerializable(withdrawQuantity)
        // writeString accepts null for the optional fields, and readString returns null for them
        // on the way back.
        parcel.writeString(destination)
        parcel.writeString(accountId)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (useInstantAch) 1 else 0)
        parcel.writeString(nologCvv)
        parcel.writeString(sourceInstrumentId)
        parcel.writeString(secondFactorCode)
        parcel.writeString(secondFactorBackup)
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateExchangeOrderRequest> = object : Parcelable.Creator<CreateExchangeOrderRequest> {
            // Reads values by position in the order writeToParcel wrote them. The !! on quoteId
            // holds because that field is never written as null, and the two casts assume the
            // serializable slots hold BigDecimal.
            override fun createFromParcel(parcel: Parcel): CreateExchangeOrderRequest {
                return CreateExchangeOrderRequest(
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CreateExchangeOrderRequest?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Swap orders carry only the quote, both quantities and a receiving destination, so no
         * funding, ACH or second-factor field is set and useInstantAch stays false.
         */
        fun createSwapOrder(
            quoteId: String,
            destination: String,
            depositQuantity: BigDecimal,
            withdrawQuantity: BigDecimal
        ): CreateExchangeOrderRequest = CreateExchangeOrderRequest(
            quoteId = quoteId,
            destination = destination,
            depositQuantity = depositQuantity,
            withdrawQuantity = withdrawQuantity
        )

        /**
         * Card buys pair the funding instrument ID with its CVV, while the two second-factor
         * values stay null unless the caller passes them.
         */
        fun createBuyCardOrder(
            quoteId: String,
            destination: String,
            depositQuantity: BigDecimal,
            withdrawQuantity: BigDecimal,
            sourceInstrumentId: String,
            nologCvv: String,
            secondFactorCode: String? = null,
            secondFactorBackup: String? = null
        ): CreateExchangeOrderRequest = CreateExchangeOrderRequest(
            quoteId = quoteId,
            destination = destination,
            depositQuantity = depositQuantity,
            withdrawQuantity = withdrawQuantity,
            sourceInstrumentId = sourceInstrumentId,
            nologCvv = nologCvv,
            secondFactorCode = secondFactorCode,
            secondFactorBackup = secondFactorBackup
        )

        /**
         * ACH buys name the funding account and pass useInstantAch through, and the card fields
         * remain null.
         */
        fun createBuyAchOrder(
            quoteId: String,
            destination: String,
            depositQuantity: BigDecimal,
            withdrawQuantity: BigDecimal,
            accountId: String,
            useInstantAch: Boolean,
            secondFactorCode: String? = null,
            secondFactorBackup: String? = null
        ): CreateExchangeOrderRequest = CreateExchangeOrderRequest(
            quoteId = quoteId,
            destination = destination,
            depositQuantity = depositQuantity,
            withdrawQuantity = withdrawQuantity,
            accountId = accountId,
            useInstantAch = useInstantAch,
            secondFactorCode = secondFactorCode,
            secondFactorBackup = secondFactorBackup
        )

        /**
         * ACH sells take no destination, so it stays null, and the given account is set as
         * accountId.
         */
        fun createSellAchOrder(
            quoteId: String,
            depositQuantity: BigDecimal,
            withdrawQuantity: BigDecimal,
            accountId: String,
            secondFactorCode: String? = null,
            secondFactorBackup: String? = null
        ): CreateExchangeOrderRequest = CreateExchangeOrderRequest(
            quoteId = quoteId,
            depositQuantity = depositQuantity,
            withdrawQuantity = withdrawQuantity,
            accountId = accountId,
            secondFactorCode = secondFactorCode,
            secondFactorBackup = secondFactorBackup
        )

        /**
         * The given ID is stored in destination, while accountId, sourceInstrumentId and nologCvv
         * stay null.
         */
        fun createSellCardOrder(
            quoteId: String,
            depositQuantity: BigDecimal,
            withdrawQuantity: BigDecimal,
            paymentInstrumentId: String,
            secondFactorCode: String? = null,
            secondFactorBackup: String? = null
        ): CreateExchangeOrderRequest = CreateExchangeOrderRequest(
            quoteId = quoteId,
            depositQuantity = depositQuantity,
            withdrawQuantity = withdrawQuantity,
            destination = paymentInstrumentId,
            secondFactorCode = secondFactorCode,
            secondFactorBackup = secondFactorBackup
        )
    }
}
