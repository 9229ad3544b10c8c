/*
 * Carries the one required navigation argument, exchangeId, and moves it in and out of a Bundle or
 * a SavedStateHandle under the same "exchangeId" key. Both readers reject a missing key or a null
 * value with IllegalArgumentException, so any instance they return holds a non-null id.
 */
package com.pelbenia.exchange.ui.features.swap.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SwapDetailsFragmentArgs(
  val exchangeId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("exchangeId", this.exchangeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["exchangeId"] = this.exchangeId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwapDetailsFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(SwapDetailsFragmentArgs::class.java.classLoader)
      val __exchangeId : String?
      if (bundle.containsKey("exchangeId")) {
        __exchangeId = bundle.getString("exchangeId")
        // containsKey is true even for a stored null, so a bundle built with
        // putString("exchangeId", null) passes the key check and fails here instead.
        if (__exchangeId == null) {
          throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
      }
      return SwapDetailsFragmentArgs(__exchangeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapDetailsFragmentArgs {
      val __exchangeId : String?
      if (savedStateHandle.contains("exchangeId")) {
        // As with the Bundle, a key present with a null value passes contains() and is rejected
        // here.
        __exchangeId = savedStateHandle["exchangeId"]
        if (__exchangeId == null) {
          throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
      }
      return SwapDetailsFragmentArgs(__exchangeId)
    }
  }
}
