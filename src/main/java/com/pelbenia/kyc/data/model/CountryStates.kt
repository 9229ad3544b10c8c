/*
 * Wraps an array of CountryState values so it can travel inside an Android Parcel. writeToParcel
 * writes the element count first and then each element. The creator reads them back in that same
 * order.
 */
package com.pelbenia.kyc.data.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.registration.model.CountryState

class CountryStates(
    val data: Array<CountryState>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CountryStates> {
        override fun createFromParcel(parcel: Parcel): CountryStates {
            // The count read first sets the array size. Each slot then reads one element and casts
            // it to non-null CountryState, so a null entry would throw.
            val kycSections = Array(parcel.readInt()) { parcel.readParcelable<CountryState>(CountryStates::class.java.classLoader) as CountryState }
            return CountryStates(kycSections)
        }

        override fun newArray(size: Int): Array<CountryStates?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.size.let { parcel.writeInt(it) }
        data.forEach { parcel.writeParcelable(it, flags) }
    }
}
