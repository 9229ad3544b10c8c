/*
 * Carries the two required string navigation arguments, code and email, into the reset-password
 * screen and converts them to and from a Bundle or a SavedStateHandle under the same two keys. The
 * two from-methods undo toBundle and toSavedStateHandle. Each from-method checks that both keys
 * exist and hold non-null values and throws IllegalArgumentException otherwise, so a round trip
 * gives back an equal object.
 */
package com.pelbenia.registration.ui.features.resetpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
  val code: String,
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("code", this.code)
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("code", this.code)
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        // A key that is present but holds null is rejected separately from a missing key, so the
        // message tells which of the two cases occurred.
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // Both arguments are checked in order, code first, so when both are missing the exception
      // names only code.
      return ResetPasswordFragmentArgs(__code, __email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
      // Mirrors fromBundle but reads through the handle, so whatever fills the handle, such as
      // toSavedStateHandle, must use the same keys "code" and "email".
      val __code : String?
      if (savedStateHandle.contains("code")) {
        __code = savedStateHandle["code"]
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordFragmentArgs(__code, __email)
    }
  }
}
