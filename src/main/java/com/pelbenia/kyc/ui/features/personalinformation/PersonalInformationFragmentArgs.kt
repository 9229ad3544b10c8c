/*
 * Carries the single required kycFlow navigation argument of the personal-information screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "kycFlow". Writers and
 * readers must agree on that key, and PersonalInformationFragmentDirections writes the same one.
 * Each conversion chooses Parcelable or Serializable by checking KycFlow's class at runtime. A
 * Java enum lands in the Serializable branch because every enum implements Serializable.
 */
package com.pelbenia.kyc.ui.features.personalinformation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.kyc.data.model.KycFlow
import java.io.Serializable

data class PersonalInformationFragmentArgs(
  val kycFlow: KycFlow
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the instance, so every call takes the same
    // branch. If KycFlow implemented neither interface, every conversion would throw
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java)) {
      result.putParcelable("kycFlow", this.kycFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
      result.putSerializable("kycFlow", this.kycFlow as Serializable)
    } else {
      throw UnsupportedOperationException(KycFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PersonalInformationFragmentArgs {
      // Setting the class loader before reading lets the Bundle unmarshal KycFlow with the classes
      // that this module's loader can see.
      bundle.classLoader = PersonalInformationFragmentArgs::class.java.classLoader
      val __kycFlow : KycFlow?
      if (bundle.containsKey("kycFlow")) {
        if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
          __kycFlow = bundle.get("kycFlow") as KycFlow?
          if (__kycFlow == null) {
            throw IllegalArgumentException("Argument \"kycFlow\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(KycFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kycFlow\" is missing and does not have an android:defaultValue")
      }
      return PersonalInformationFragmentArgs(__kycFlow)
    }

    /**
     * Mirrors fromBundle with the same key and the same exceptions, but it reads from the handle's
     * stored values without setting a class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PersonalInformationFragmentArgs {
      val __kycFlow : KycFlow?
      if (savedStateHandle.contains("kycFlow")) {
        if (Parcelable::class.java.isAssignableFrom(KycFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(KycFlow::class.java)) {
          __kycFlow = savedStateHandle.get<KycFlow?>("kycFlow")
          if (__kycFlow == null) {
            throw IllegalArgumentException("Argument \"kycFlow\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(KycFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kycFlow\" is missing and does not have an android:defaultValue")
      }
      return PersonalInformationFragmentArgs(__kycFlow)
    }
  }
}
