/*
 * Records whether access is granted and an optional restriction reason, read from JSON and passed
 * between Android components as a Parcel. writeToParcel and the private Parcel constructor must
 * use the same field order.
 */
package com.pelbenia.network.registration.model

import android.os.Parcel
import android.os.Parcelable

import com.pelbenia.network.registration.type.AccessRestrictionReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AccessRight(

    @Json(name = "has_access")
    val hasAccess: Boolean,
    @Json(name = "restriction_reason")
    val restrictionReason: AccessRestrictionReason?
) : Parcelable {

    /**
     * Reads hasAccess as an int, then a presence flag. The reason's enum name is read only when
     * that flag is non-zero, and valueOf throws if the name matches no constant.
     */
    private constructor(parcel: Parcel) : this(
        hasAccess = parcel.readInt() != 0,
        restrictionReason = if (parcel.readInt() != 0) AccessRestrictionReason.valueOf(checkNotNull(parcel.readString())) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasAccess) 1 else 0)
        if (restrictionReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(restrictionReason.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccessRight> {
        override fun createFromParcel(parcel: Parcel): AccessRight {
            return AccessRight(parcel)
        }

        override fun newArray(size: Int): Array<AccessRight?> {
            return arrayOfNulls(size)
        }
    }
}
