/*
 * Carries three required, non-null values to a navigation destination and turns them into or out
 * of a Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write
 * each value, and fromBundle and fromSavedStateHandle read the same keys back to rebuild the
 * class, so the key strings on the write and read sides must stay identical. Each value's declared
 * class is tested at runtime: Parcelable is tried first, then Serializable, and a class that is
 * neither causes an UnsupportedOperationException. On reading there are no defaults, so a missing
 * key or a stored null throws IllegalArgumentException.
 */
package com.pelbenia.kyc.ui.features.fullssninvalid

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.data.model.ValidatedPersonalInfoScreenData
import com.pelbenia.kyc.data.model.ValidatedResidentialAddressScreenData
import java.io.Serializable

data class FullSsnInvalidFragmentArgs(
  val kycFlow: KycFlow,
  val personalInfoScreenData: ValidatedPersonalInfoScreenData,
  val residentialAddressScreenData: ValidatedResidentialAddressScreenData
) : NavArgs {
  /**
   * Builds a new Bundle on each call and fills the three keys in a fixed order; any failing type
   * check throws before the Bundle is returned.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the instance, so every KycFlow value takes the
    // same branch; a class implementing both interfaces is stored with putParcelable because that
    // branch is checked first.
    if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java)) {
      // The cast cannot fail here, because the branch is entered only when the class is known to
      // be Parcelable.
      result.putParcelable("kycFlow", this.kycFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
      result.putSerializable("kycFlow", this.kycFlow as Serializable)
    } else {
      // Reached only when KycFlow is neither Parcelable nor Serializable; the partly filled Bundle
      // is dropped with the exception.
      throw UnsupportedOperationException(KycFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same Parcelable-then-Serializable choice as for kycFlow, under the key that fromBundle reads
    // as personalInfoScreenData.
    if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
      result.putParcelable("personalInfoScreenData", this.personalInfoScreenData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
      result.putSerializable("personalInfoScreenData", this.personalInfoScreenData as Serializable)
    } else {
      throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The third value follows the same branching; its key must match the one checked in fromBundle
    // and fromSavedStateHandle.
    if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
      result.putParcelable("residentialAddressScreenData",
          this.residentialAddressScreenData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
      result.putSerializable("residentialAddressScreenData",
          this.residentialAddressScreenData as Serializable)
    } else {
      throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and branch order, but stores into a SavedStateHandle; the
   * casts only pick which static type is handed to set.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java)) {
      result.set("kycFlow", this.kycFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
      result.set("kycFlow", this.kycFlow as Serializable)
    } else {
      throw UnsupportedOperationException(KycFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
      result.set("personalInfoScreenData", this.personalInfoScreenData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
      result.set("personalInfoScreenData", this.personalInfoScreenData as Serializable)
    } else {
      throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
      result.set("residentialAddressScreenData",
          this.residentialAddressScreenData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)) {
      result.set("residentialAddressScreenData",
          this.residentialAddressScreenData as Serializable)
    } else {
      throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Readers are marked JvmStatic so Java callers can call them on the class without going through
   * Companion.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FullSsnInvalidFragmentArgs {
      // Sets this class's loader on the Bundle so Parcelable or Serializable values of app classes
      // can be unmarshalled when first read; without it, reading them can fail to find the class.
      bundle.setClassLoader(FullSsnInvalidFragmentArgs::class.java.classLoader)
      val __kycFlow : KycFlow?
      if (bundle.containsKey("kycFlow")) {
        // This check only guards the read; bundle.get returns whatever object is stored, and the
        // cast to KycFlow? throws ClassCastException if the key holds a value of another type.
        if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
          __kycFlow = bundle.get("kycFlow") as KycFlow?
        } else {
          throw UnsupportedOperationException(KycFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases give different messages.
        if (__kycFlow == null) {
          throw IllegalArgumentException("Argument \"kycFlow\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Fields are read in declaration order, so the first missing key decides the error: a
        // Bundle holding kycFlow and personalInfoScreenData but not residentialAddressScreenData
        // passes two checks and fails on the third.
        throw IllegalArgumentException("Required argument \"kycFlow\" is missing and does not have an android:defaultValue")
      }
      // Read the same way as kycFlow: the key must exist, the class must pass the type check, and
      // the value must be non-null.
      val __personalInfoScreenData : ValidatedPersonalInfoScreenData?
      if (bundle.containsKey("personalInfoScreenData")) {
        if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java) ||
            Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java)) {
          __personalInfoScreenData = bundle.get("personalInfoScreenData") as ValidatedPersonalInfoScreenData?
        } else {
          throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__personalInfoScreenData == null) {
          throw IllegalArgumentException("Argument \"personalInfoScreenData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalInfoScreenData\" is missing and does not have an android:defaultValue")
      }
      // Last of the three required reads; once it passes, all locals are known to be non-null.
      val __residentialAddressScreenData : ValidatedResidentialAddressScreenData?
      if (bundle.containsKey("residentialAddressScreenData")) {
        if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)
            ||
            Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java))
            {
          __residentialAddressScreenData =
              bundle.get("residentialAddressScreenData") as ValidatedResidentialAddressScreenData?
        } else {
          throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__residentialAddressScreenData == null) {
          throw IllegalArgumentException("Argument \"residentialAddressScreenData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"residentialAddressScreenData\" is missing and does not have an android:defaultValue")
      }
      // The earlier null checks throw on every null path, so the nullable locals are smart-cast to
      // the non-null constructor parameters.
      return FullSsnInvalidFragmentArgs(__kycFlow, __personalInfoScreenData,
          __residentialAddressScreenData)
    }

    /**
     * Same contract as fromBundle, but it reads from a SavedStateHandle, so no class loader is
     * set; the key, type and null checks run in the same order and give the same exceptions.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullSsnInvalidFragmentArgs {
      val __kycFlow : KycFlow?
      if (savedStateHandle.contains("kycFlow")) {
        if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
          // The type argument only sets the expected type of the stored value; the Parcelable or
          // Serializable test above decides whether the read is attempted at all.
          __kycFlow = savedStateHandle.get<KycFlow?>("kycFlow")
        } else {
          throw UnsupportedOperationException(KycFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Checks for a stored null separately from a missing key, as in fromBundle.
        if (__kycFlow == null) {
          throw IllegalArgumentException("Argument \"kycFlow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kycFlow\" is missing and does not have an android:defaultValue")
      }
      val __personalInfoScreenData : ValidatedPersonalInfoScreenData?
      if (savedStateHandle.contains("personalInfoScreenData")) {
        if (Parcelable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java) ||
            Serializable::class.java.isAssignableFrom(ValidatedPersonalInfoScreenData::class.java))
            {
          __personalInfoScreenData =
              savedStateHandle.get<ValidatedPersonalInfoScreenData?>("personalInfoScreenData")
        } else {
          throw UnsupportedOperationException(ValidatedPersonalInfoScreenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__personalInfoScreenData == null) {
          throw IllegalArgumentException("Argument \"personalInfoScreenData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalInfoScreenData\" is missing and does not have an android:defaultValue")
      }
      // Third required value; the key string must match the one written by toSavedStateHandle.
      val __residentialAddressScreenData : ValidatedResidentialAddressScreenData?
      if (savedStateHandle.contains("residentialAddressScreenData")) {
        if (Parcelable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java)
            ||
            Serializable::class.java.isAssignableFrom(ValidatedResidentialAddressScreenData::class.java))
            {
          __residentialAddressScreenData =
              savedStateHandle.get<ValidatedResidentialAddressScreenData?>("residentialAddressScreenData")
        } else {
          throw UnsupportedOperationException(ValidatedResidentialAddressScreenData::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__residentialAddressScreenData == null) {
          throw IllegalArgumentException("Argument \"residentialAddressScreenData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"residentialAddressScreenData\" is missing and does not have an android:defaultValue")
      }
      // Builds the arguments only after all three values have passed their checks, so a returned
      // instance never holds a null field.
      return FullSsnInvalidFragmentArgs(__kycFlow, __personalInfoScreenData,
          __residentialAddressScreenData)
    }
  }
}
