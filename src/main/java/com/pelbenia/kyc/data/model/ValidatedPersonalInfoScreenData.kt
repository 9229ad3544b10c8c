/*
 * Carries validated personal details between Android components as a Parcelable. A Parcel is read
 * by position, so createFromParcel must read fields in exactly the order writeToParcel writes
 * them. The date of birth travels as a Serializable Calendar. The SSN status travels as its enum
 * name string.
 */
package com.pelbenia.kyc.data.model

import android.os.Parcel
import android.os.Parcelable
import com.pelbenia.network.registration.model.Country
import com.pelbenia.network.registration.type.SsnStatus
import java.util.Calendar

data class ValidatedPersonalInfoScreenData(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: Calendar,
    val nationality: Country,
    val socialNumber: String?,
    val socialNumberType: SsnStatus
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ValidatedPersonalInfoScreenData> {
        override fun createFromParcel(parcel: Parcel): ValidatedPersonalInfoScreenData {
            // The reads mirror writeToParcel step by step. The required strings use !!, so a null
            // there throws instead of building an object with missing data.
            return ValidatedPersonalInfoScreenData(
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                dateOfBirth = parcel.readSerializable() as Calendar,
                nationality = parcel.readParcelable(ValidatedPersonalInfoScreenData::class.java.classLoader) as Country,
                socialNumber = parcel.readString(),
                socialNumberType = SsnStatus.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ValidatedPersonalInfoScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(firstName)
            writeString(lastName)
            // A Calendar is Serializable, so it is written whole and cast back on read.
            writeSerializable(dateOfBirth)
            writeParcelable(nationality, flags)
            // The social number may be null: writeString records the null, and readString on the
            // other side returns null again.
            writeString(socialNumber)
            // The enum is stored by its name. On read, valueOf throws if the string matches no
            // SsnStatus constant.
            writeString(socialNumberType.name)
        }
    }
}
