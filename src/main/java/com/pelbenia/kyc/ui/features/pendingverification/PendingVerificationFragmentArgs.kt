/*
 * Holds the single argument of the pending verification destination and moves it to and from a
 * Bundle or a SavedStateHandle under the key garsavexSessionUrl. The two to methods always write
 * the key, even when its value is null, and the two from methods require that key, so writing and
 * then reading back gives the same args.
 */
package com.pelbenia.kyc.ui.features.pendingverification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PendingVerificationFragmentArgs(
  val garsavexSessionUrl: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("garsavexSessionUrl", this.garsavexSessionUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PendingVerificationFragmentArgs {
      bundle.setClassLoader(PendingVerificationFragmentArgs::class.java.classLoader)
      val __garsavexSessionUrl : String?
      if (bundle.containsKey("garsavexSessionUrl")) {
        __garsavexSessionUrl = bundle.getString("garsavexSessionUrl")
      } else {
        throw IllegalArgumentException("Required argument \"garsavexSessionUrl\" is missing and does not have an android:defaultValue")
      }
      return PendingVerificationFragmentArgs(__garsavexSessionUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PendingVerificationFragmentArgs {
      val __garsavexSessionUrl : String?
      if (savedStateHandle.contains("garsavexSessionUrl")) {
        __garsavexSessionUrl = savedStateHandle["garsavexSessionUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"garsavexSessionUrl\" is missing and does not have an android:defaultValue")
      }
      return PendingVerificationFragmentArgs(__garsavexSessionUrl)
    }
  }
}
