/*
 * Holds the residential address screen's navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under three fixed keys. Each writer and reader chooses Parcelable
 * or Serializable storage by checking the declared class at runtime, and throws
 * UnsupportedOperationException if neither fits. Readers require all three keys to be present, and
 * only the initial address data may be null. The key strings must match between the to- and from-
 * methods, or round trips fail with "missing" errors.
 */
package com.pelbenia.kyc.ui.features.residentialaddress

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData

import java.io.Serializable

/**
 * kycFlow and personalInfoScreenData are non-null; residentialAddressScreenInitialData is
 * nullable, but its key must still be present when reading.
 */
data class ResidentialAddressFragmentArgs(
    val kycFlow: KycFlow,
    val personalInfoScreenData: ValidatedPersonalInfoScreenData,
    val residentialAddressScreenInitialData: ValidatedResidentialAddressScreenData?
) : NavArgs {
    /**
     * The checks test the declared classes, not the instances, so every call takes the same
     * branch. Parcelable is tested first, so a type that implements both interfaces is stored as
     * Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Java enums implement Serializable, so an enum KycFlow would take the second branch; that
        // is why the error text mentions enums.
        if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java)) {
            result.putParcelable("kycFlow", kycFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
            result.putSerializable("kycFlow", kycFlow as Serializable)
        } else {
            // Throwing here discards the partly filled Bundle, so the caller never receives
            // incomplete arguments.
            throw UnsupportedOperationException(KycFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
            result.putParcelable("personalInfoScreenData", personalInfoScreenData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
            result.putSerializable("personalInfoScreenData", personalInfoScreenData as Serializable)
        } else {
            throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
            // The nullable cast lets null through, and the key is still written with a null value.
            // For example, args with null initial data produce three keys, and fromBundle returns
            // equal args.
            result.putParcelable("residentialAddressScreenInitialData", residentialAddressScreenInitialData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
            result.putSerializable("residentialAddressScreenInitialData", residentialAddressScreenInitialData as Serializable?)
        } else {
            throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and branch order, but stores the values in a
     * SavedStateHandle, for example to build a ViewModel's state directly from these arguments.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java)) {
            result.set("kycFlow", kycFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
            result.set("kycFlow", kycFlow as Serializable)
        } else {
            throw UnsupportedOperationException(KycFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
            result.set("personalInfoScreenData", personalInfoScreenData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
            result.set("personalInfoScreenData", personalInfoScreenData as Serializable)
        } else {
            throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
            // As in toBundle, a null value is stored under its key, so fromSavedStateHandle finds
            // the key and returns null for this argument.
            result.set("residentialAddressScreenInitialData", residentialAddressScreenInitialData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
            result.set("residentialAddressScreenInitialData", residentialAddressScreenInitialData as Serializable?)
        } else {
            throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResidentialAddressFragmentArgs {
            // Points unparcelling at this app's class loader, so custom Parcelable classes can be
            // rebuilt from a Bundle restored after process death.
            bundle.classLoader = ResidentialAddressFragmentArgs::class.java.classLoader
            val kycFlow : KycFlow?
            if (bundle.containsKey("kycFlow")) {
                // This only confirms the type can be stored at all; bundle.get returns the value
                // whichever way it was written, so no separate branch is needed.
                if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java) || Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
                    // The value comes back as Object; this cast throws ClassCastException if
                    // another type was stored under the key.
                    kycFlow = bundle.get("kycFlow") as KycFlow?
                    if (kycFlow == null) {
                        // The key exists but holds null, for example when written by putParcelable
                        // with null; this argument is non-null, so that is rejected.
                        throw IllegalArgumentException("Argument \"kycFlow\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(KycFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key fails here, separately from a present key holding null.
                throw IllegalArgumentException("Required argument \"kycFlow\" is missing and does not have an android:defaultValue")
            }
            val personalInfoScreenData : ValidatedPersonalInfoScreenData?
            if (bundle.containsKey("personalInfoScreenData")) {
                if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java) || Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
                    personalInfoScreenData = bundle.get("personalInfoScreenData") as ValidatedPersonalInfoScreenData?
                    if (personalInfoScreenData == null) {
                        throw IllegalArgumentException("Argument \"personalInfoScreenData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personalInfoScreenData\" is missing and does not have an android:defaultValue")
            }
            val residentialAddressScreenInitialData : ValidatedResidentialAddressScreenData?
            if (bundle.containsKey("residentialAddressScreenInitialData")) {
                if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java) || Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
                    // Null is accepted without a check, matching the nullable property.
                    residentialAddressScreenInitialData = bundle.get("residentialAddressScreenInitialData") as ValidatedResidentialAddressScreenData?
                } else {
                    throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Even a nullable argument must have its key; toBundle always writes it, so
                // bundles from toBundle pass this check.
                throw IllegalArgumentException("Required argument \"residentialAddressScreenInitialData\" is missing and does not have an android:defaultValue")
            }
            return ResidentialAddressFragmentArgs(kycFlow, personalInfoScreenData, residentialAddressScreenInitialData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResidentialAddressFragmentArgs {
            val kycFlow : KycFlow?
            if (savedStateHandle.contains("kycFlow")) {
                if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java) || Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
                    // The value is read as the declared type, which Kotlin infers from the local
                    // variable.
                    kycFlow = savedStateHandle["kycFlow"]
                    // A present key holding null is rejected for this non-null argument.
                    if (kycFlow == null) {
                        throw IllegalArgumentException("Argument \"kycFlow\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(KycFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"kycFlow\" is missing and does not have an android:defaultValue")
            }
            val personalInfoScreenData : ValidatedPersonalInfoScreenData?
            if (savedStateHandle.contains("personalInfoScreenData")) {
                if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java) || Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
                    personalInfoScreenData = savedStateHandle["personalInfoScreenData"]
                    if (personalInfoScreenData == null) {
                        throw IllegalArgumentException("Argument \"personalInfoScreenData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personalInfoScreenData\" is missing and does not have an android:defaultValue")
            }
            val residentialAddressScreenInitialData : ValidatedResidentialAddressScreenData?
            if (savedStateHandle.contains("residentialAddressScreenInitialData")) {
                if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java) || Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
                    // As in fromBundle, null is kept here, and only a missing key fails.
                    residentialAddressScreenInitialData = savedStateHandle["residentialAddressScreenInitialData"]
                } else {
                    throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"residentialAddressScreenInitialData\" is missing and does not have an android:defaultValue")
            }
            // By this point both non-null locals have passed their null checks, so Kotlin
            // smart-casts them to non-null types for the constructor.
            return ResidentialAddressFragmentArgs(kycFlow, personalInfoScreenData, residentialAddressScreenInitialData)
        }
    }
}
