/*
 * Holds the three required string arguments of the swap processing screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "exchangeId", "coinFrom" and "coinTo". The
 * to-methods write each field under its key, and the from-methods read the same keys back, so
 * toBundle output round-trips through fromBundle. Both readers throw IllegalArgumentException when
 * a key is absent or holds null, so any instance they return has all three values set.
 */
package com.pelbenia.exchange.ui.features.swap.processing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SwapProcessingFragmentArgs(
  public val exchangeId: String,
  public val coinFrom: String,
  public val coinTo: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call, using the key names that fromBundle expects.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("exchangeId", this.exchangeId)
    result.putString("coinFrom", this.coinFrom)
    result.putString("coinTo", this.coinTo)
    return result
  }

  /**
   * Returns a new handle on each call, with the same keys that fromSavedStateHandle reads.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("exchangeId", this.exchangeId)
    result.set("coinFrom", this.coinFrom)
    result.set("coinTo", this.coinTo)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SwapProcessingFragmentArgs {
      // Sets the class loader before any read, so values unparcelled from the bundle resolve with
      // the loader that loaded this class.
      bundle.classLoader = SwapProcessingFragmentArgs::class.java.classLoader
      val __exchangeId : String?
      if (bundle.containsKey("exchangeId")) {
        __exchangeId = bundle.getString("exchangeId")
        if (__exchangeId == null) {
          throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
      }
      // Keys are checked in the order exchangeId, coinFrom, coinTo, so when several are bad, the
      // first one in that order decides the exception.
      val __coinFrom : String?
      if (bundle.containsKey("coinFrom")) {
        __coinFrom = bundle.getString("coinFrom")
        if (__coinFrom == null) {
          throw IllegalArgumentException("Argument \"coinFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coinFrom\" is missing and does not have an android:defaultValue")
      }
      val __coinTo : String?
      if (bundle.containsKey("coinTo")) {
        __coinTo = bundle.getString("coinTo")
        if (__coinTo == null) {
          throw IllegalArgumentException("Argument \"coinTo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coinTo\" is missing and does not have an android:defaultValue")
      }
      return SwapProcessingFragmentArgs(__exchangeId, __coinFrom, __coinTo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapProcessingFragmentArgs {
      val __exchangeId : String?
      if (savedStateHandle.contains("exchangeId")) {
        // The value is read as the String? type of the variable, and the null check below makes it
        // non-null for the constructor.
        __exchangeId = savedStateHandle["exchangeId"]
        if (__exchangeId == null) {
          throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
      }
      val __coinFrom : String?
      if (savedStateHandle.contains("coinFrom")) {
        __coinFrom = savedStateHandle["coinFrom"]
        if (__coinFrom == null) {
          throw IllegalArgumentException("Argument \"coinFrom\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coinFrom\" is missing and does not have an android:defaultValue")
      }
      val __coinTo : String?
      if (savedStateHandle.contains("coinTo")) {
        __coinTo = savedStateHandle["coinTo"]
        if (__coinTo == null) {
          throw IllegalArgumentException("Argument \"coinTo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coinTo\" is missing and does not have an android:defaultValue")
      }
      return SwapProcessingFragmentArgs(__exchangeId, __coinFrom, __coinTo)
    }
  }
}
