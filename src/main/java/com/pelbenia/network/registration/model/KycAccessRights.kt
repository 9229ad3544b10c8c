/*
 * Holds the five access rights read from the JSON keys BUY_ACH, BUY_CARD, SELL_CARD, SELL_ACH and
 * SWAP, and passes them between Android components as a Parcelable. writeToParcel hands each field
 * to AccessRight in a fixed order, and Creator reads them back in that same order through
 * AccessRight.CREATOR.
 */
package com.pelbenia.network.registration.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class KycAccessRights(
    @Json(name = "BUY_ACH")
    val buyAch: AccessRight,

    @Json(name = "BUY_CARD")
    val buyCard: AccessRight,

    @Json(name = "SELL_CARD")
    val sellCard: AccessRight,

    @Json(name = "SELL_ACH")
    val sellAch: AccessRight,

    @Json(name = "SWAP")
    val swap: AccessRight
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * All five fields share one type, so if this order or the constructor's parameter order
     * changed, rights would silently trade places on unparcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        buyAch.writeToParcel(out, flags)
        buyCard.writeToParcel(out, flags)
        sellCard.writeToParcel(out, flags)
        sellAch.writeToParcel(out, flags)
        swap.writeToParcel(out, flags)
    }

    /**
     * Reads positionally into constructor order, which matches the write order above.
     */
    class Creator : Parcelable.Creator<KycAccessRights> {
        override fun createFromParcel(parcel: Parcel) = KycAccessRights(
            AccessRight.CREATOR.createFromParcel(parcel),
            AccessRight.CREATOR.createFromParcel(parcel),
            AccessRight.CREATOR.createFromParcel(parcel),
            AccessRight.CREATOR.createFromParcel(parcel),
            AccessRight.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<KycAccessRights?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KycAccessRights> = Creator()
    }
}
