/*
 * Converts the single required exchangeId navigation argument between a Bundle or SavedStateHandle
 * and a typed value. toBundle and toSavedStateHandle write it under the "exchangeId" key.
 * fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException when the key
 * is absent or holds null, so any instance built by them has a non-null id.
 */
package com.pelbenia.exchange.ui.features.sell.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SellDetailsFragmentArgs(
    val exchangeId: String,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("exchangeId", exchangeId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("exchangeId", exchangeId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellDetailsFragmentArgs {
            // Points the bundle at this class's class loader before reading, so parcelled contents
            // are unmarshalled with the app's classes.
            bundle.classLoader = SellDetailsFragmentArgs::class.java.classLoader
            val __exchangeId: String?
            if (bundle.containsKey("exchangeId")) {
                __exchangeId = bundle.getString("exchangeId")
                // A present key can still map to null if null was stored explicitly; this gets its
                // own error, separate from a missing key.
                if (__exchangeId == null) {
                    throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
            }
            return SellDetailsFragmentArgs(__exchangeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SellDetailsFragmentArgs {
            val __exchangeId: String?
            if (savedStateHandle.contains("exchangeId")) {
                __exchangeId = savedStateHandle["exchangeId"]
                // The same null check as fromBundle, applied to a key that is present in the
                // handle.
                if (__exchangeId == null) {
                    throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
            }
            return SellDetailsFragmentArgs(__exchangeId)
        }
    }
}
