/*
 * Carries the verify-email destination's one required argument, email, into and out of a Bundle or
 * a SavedStateHandle. toBundle and toSavedStateHandle write it under the key "email", and
 * fromBundle and fromSavedStateHandle read that same key back, so the four key strings must stay
 * identical. Both readers throw IllegalArgumentException when the key is missing or holds null, so
 * no args object is ever built without an address.
 */
package com.pelbenia.registration.ui.features.verifyemail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the verify-email screen: the address the code or link was sent to. It is required and
 * must not be null; both writers use the key the readers expect.
 */
data class VerifyEmailFragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
      // Set before any read, so values in the bundle are unparcelled with this app's class loader.
      bundle.classLoader = VerifyEmailFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return VerifyEmailFragmentArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyEmailFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return VerifyEmailFragmentArgs(__email)
    }
  }
}
