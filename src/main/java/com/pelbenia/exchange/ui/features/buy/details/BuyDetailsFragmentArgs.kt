/*
 * Carries the exchangeId and isInstantAch navigation arguments for the buy details screen.
 * toBundle and toSavedStateHandle write both values under the keys "exchangeId" and
 * "isInstantAch", and the two companion factories read those same keys back, so the key strings
 * must match on both sides. Neither factory falls back to a default: each throws
 * IllegalArgumentException when a key is missing or holds null.
 */
package com.pelbenia.exchange.ui.features.buy.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BuyDetailsFragmentArgs(
  val exchangeId: String,
  val isInstantAch: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("exchangeId", this.exchangeId)
    result.putBoolean("isInstantAch", this.isInstantAch)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["exchangeId"] = this.exchangeId
    result["isInstantAch"] = this.isInstantAch
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyDetailsFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // class's loader.
      bundle.classLoader = BuyDetailsFragmentArgs::class.java.classLoader
      val __exchangeId : String?
      if (bundle.containsKey("exchangeId")) {
        __exchangeId = bundle.getString("exchangeId")
        if (__exchangeId == null) {
          throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
      }
      val __isInstantAch : Boolean
      if (bundle.containsKey("isInstantAch")) {
        // The containsKey check is needed because getBoolean returns false for an absent key,
        // which would hide a missing argument.
        __isInstantAch = bundle.getBoolean("isInstantAch")
      } else {
        throw IllegalArgumentException("Required argument \"isInstantAch\" is missing and does not have an android:defaultValue")
      }
      return BuyDetailsFragmentArgs(__exchangeId, __isInstantAch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BuyDetailsFragmentArgs {
      val __exchangeId : String?
      if (savedStateHandle.contains("exchangeId")) {
        __exchangeId = savedStateHandle["exchangeId"]
        if (__exchangeId == null) {
          throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
      }
      // This is declared as Boolean? because a handle lookup can yield null. The null check below
      // rejects that case, and the smart cast then lets the value be passed as a Boolean.
      val __isInstantAch : Boolean?
      if (savedStateHandle.contains("isInstantAch")) {
        __isInstantAch = savedStateHandle["isInstantAch"]
        if (__isInstantAch == null) {
          throw IllegalArgumentException("Argument \"isInstantAch\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isInstantAch\" is missing and does not have an android:defaultValue")
      }
      return BuyDetailsFragmentArgs(__exchangeId, __isInstantAch)
    }
  }
}
