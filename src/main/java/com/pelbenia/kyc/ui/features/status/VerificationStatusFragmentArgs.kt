/*
 * Carries the two navigation arguments of the verification status screen and converts them to and
 * from a Bundle or a SavedStateHandle. Each direction uses the same two string keys, and both
 * readers reject a missing key. An args object written by toBundle or toSavedStateHandle therefore
 * reads back to an equal data-class instance.
 */
package com.pelbenia.kyc.ui.features.status

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerificationStatusFragmentArgs(
  val success: Boolean,
  val garsavexSessionUrl: String?
) : NavArgs {
  /**
   * Keys must match those read in fromBundle and fromSavedStateHandle. A null garsavexSessionUrl is
   * still written under its key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("success", this.success)
    result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("success", this.success)
    result.set("garsavexSessionUrl", this.garsavexSessionUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerificationStatusFragmentArgs {
      // The class loader is set before any get call so the bundle unparcels its contents with this
      // module's classes.
      bundle.setClassLoader(VerificationStatusFragmentArgs::class.java.classLoader)
      val __success : Boolean
      // Both keys are required. A missing key throws even though garsavexSessionUrl may hold null.
      if (bundle.containsKey("success")) {
        __success = bundle.getBoolean("success")
      } else {
        throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
      }
      val __garsavexSessionUrl : String?
      if (bundle.containsKey("garsavexSessionUrl")) {
        __garsavexSessionUrl = bundle.getString("garsavexSessionUrl")
      } else {
        throw IllegalArgumentException("Required argument \"garsavexSessionUrl\" is missing and does not have an android:defaultValue")
      }
      return VerificationStatusFragmentArgs(__success, __garsavexSessionUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerificationStatusFragmentArgs {
      val __success : Boolean?
      if (savedStateHandle.contains("success")) {
        // The handle's value is nullable, so a key that is present with a null value is rejected
        // separately from a missing key.
        __success = savedStateHandle["success"]
        if (__success == null) {
          throw IllegalArgumentException("Argument \"success\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
      }
      val __garsavexSessionUrl : String?
      if (savedStateHandle.contains("garsavexSessionUrl")) {
        // Unlike success, a null value here is accepted and passed through. For example, a handle
        // holding garsavexSessionUrl = null yields args with a null URL.
        __garsavexSessionUrl = savedStateHandle["garsavexSessionUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"garsavexSessionUrl\" is missing and does not have an android:defaultValue")
      }
      return VerificationStatusFragmentArgs(__success, __garsavexSessionUrl)
    }
  }
}
