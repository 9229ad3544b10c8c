/*
 * Carries a validated residential address between Android components as a Parcelable. The three
 * strings, the optional state and the country are written and read in one fixed order. Changing
 * that order on either side misaligns every field that follows.
 */
package com.pelbenia.kyc.data.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.model.CountryState

data class ValidatedResidentialAddressScreenData(
    val address: String,
    val city: String,
    val postalCode: String,
    val state: CountryState?,
    val country: Country
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ValidatedResidentialAddressScreenData> {
        /**
         * The strings are read with !! because writeToParcel always writes them non-null.
         */
        override fun createFromParcel(parcel: Parcel): ValidatedResidentialAddressScreenData {
            return ValidatedResidentialAddressScreenData(
                address = parcel.readString()!!,
                city = parcel.readString()!!,
                postalCode = parcel.readString()!!,
                state = parcel.readParcelable(ValidatedResidentialAddressScreenData::class.java.classLoader),
                country = parcel.readParcelable(ValidatedResidentialAddressScreenData::class.java.classLoader) as Country,
            )
        }

        override fun newArray(size: Int): Array<ValidatedResidentialAddressScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(address)
            writeString(city)
            writeString(postalCode)
            // The state may be null. writeParcelable records the null, and readParcelable returns
            // null, so this read has no cast.
            writeParcelable(state, flags)
            // The country is written last, so it must also be read last. Its read is cast to
            // Country because this field is required.
            writeParcelable(country, flags)
        }
    }
}
