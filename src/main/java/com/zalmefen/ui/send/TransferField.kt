package com.zalmefen.ui.send

import android.os.Parcel
import android.os.Parcelable

/**
 * A transfer attribute the user filled in on the send screen (an XRP destination tag, a memo),
 * by the attribute's key. It travels inside [SendTwoFactorHandler] across the 2FA screen, so it is
 * parcelled by hand in the same order [SendTwoFactorHandler] reads it back.
 */
class TransferField(
    val key: String,
    val value: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferField> {
            override fun createFromParcel(parcel: Parcel) = TransferField(
                key = parcel.readString()!!,
                value = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TransferField>(size)
        }
    }
}
