/*
 * Holds the one required navigation argument, a TwoFactorSettingsResponse, and moves it to and
 * from a Bundle or a SavedStateHandle under the key "settings". Writing chooses Parcelable or
 * Serializable storage by checking at runtime which interface the response class implements, with
 * Parcelable tried first. Reading accepts either kind. A missing key or a stored null throws
 * IllegalArgumentException. A class that implements neither interface throws
 * UnsupportedOperationException on every path.
 */
package com.pelbenia.registration.ui.features.twofactorsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.network.twofactorauth.response.TwoFactorSettingsResponse
import java.io.Serializable

data class TwoFactorSettingsFragmentArgs(
  val settings: TwoFactorSettingsResponse,
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The test is on the class, not the instance, so every call takes the same branch, and a type
    // implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java)) {
      __result.putParcelable("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java)) {
      __result.putSerializable("settings", this.settings as Serializable)
    } else {
      throw UnsupportedOperationException(TwoFactorSettingsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java)) {
      __result.set("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java)) {
      __result.set("settings", this.settings as Serializable)
    } else {
      throw UnsupportedOperationException(TwoFactorSettingsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TwoFactorSettingsFragmentArgs {
      // Points unmarshalling at this class's loader so a parcelled response class can be resolved
      // when the bundle is read.
      bundle.classLoader = TwoFactorSettingsFragmentArgs::class.java.classLoader
      val __settings : TwoFactorSettingsResponse?
      if (bundle.containsKey("settings")) {
        if (Parcelable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java)) {
          // If another type was stored under "settings", this cast throws ClassCastException.
          __settings = bundle.get("settings") as TwoFactorSettingsResponse?
        } else {
          throw UnsupportedOperationException(TwoFactorSettingsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Separate from the missing-key case: a bundle that holds "settings" mapped to null ends
        // here.
        if (__settings == null) {
          throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      // __settings is known non-null here because each null path above throws.
      return TwoFactorSettingsFragmentArgs(__settings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TwoFactorSettingsFragmentArgs {
      val __settings : TwoFactorSettingsResponse?
      if (savedStateHandle.contains("settings")) {
        if (Parcelable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java)) {
          // Unlike fromBundle, no class loader is set before reading from the handle.
          __settings = savedStateHandle.get<TwoFactorSettingsResponse?>("settings")
        } else {
          throw UnsupportedOperationException(TwoFactorSettingsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__settings == null) {
          throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value")
        }
      } else {
        // Neither reader has a default value, so callers must always supply the argument.
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      return TwoFactorSettingsFragmentArgs(__settings)
    }
  }
}
