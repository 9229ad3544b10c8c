/*
 * Holds the one required profile argument for the limits screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "profile". The write methods check at runtime whether
 * Profile is Parcelable or Serializable and store it in that form. The read methods accept either
 * form. Reading throws IllegalArgumentException when the key is missing or maps to null. Each
 * method throws UnsupportedOperationException if Profile implements neither interface.
 */
package com.pelbenia.kyc.ui.features.limits

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.network.registration.model.Profile
import java.io.Serializable

data class LimitsFragmentArgs(
  val profile: Profile
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Profile that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
      result.putParcelable("profile", this.profile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
      result.putSerializable("profile", this.profile as Serializable)
    } else {
      throw UnsupportedOperationException(Profile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
      result.set("profile", this.profile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
      result.set("profile", this.profile as Serializable)
    } else {
      throw UnsupportedOperationException(Profile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LimitsFragmentArgs {
      // The class loader is set here so the bundle can unparcel the Profile class when it is read
      // back.
      bundle.classLoader = LimitsFragmentArgs::class.java.classLoader
      val __profile : Profile?
      if (bundle.containsKey("profile")) {
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
            Serializable::class.java.isAssignableFrom(Profile::class.java)) {
          // One get with a cast reads both storage forms, because Bundle.get returns whatever
          // object was put under the key.
          __profile = bundle.get("profile") as Profile?
        } else {
          throw UnsupportedOperationException(Profile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected apart from a missing key, so the two
        // failures give different messages.
        if (__profile == null) {
          throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Profile has no default value, so a bundle without the key always ends construction here.
        throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
      }
      return LimitsFragmentArgs(__profile)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LimitsFragmentArgs {
      val __profile : Profile?
      if (savedStateHandle.contains("profile")) {
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
            Serializable::class.java.isAssignableFrom(Profile::class.java)) {
          __profile = savedStateHandle["profile"]
        } else {
          throw UnsupportedOperationException(Profile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__profile == null) {
          throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
      }
      return LimitsFragmentArgs(__profile)
    }
  }
}
