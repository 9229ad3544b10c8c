/*
 * Carries two optional currency strings between navigation destinations, converting them to and
 * from a Bundle or a SavedStateHandle. Both containers use the same two key strings, so those
 * literals must stay identical across all four methods. Writing then reading through either
 * container gives back an equal instance, nulls included.
 */
package com.pelbenia.exchange.ui.features.swap.input

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SwapInputFragmentArgs(
    val targetSourceCryptoCurrency: String? = null,
    val targetDestinationCryptoCurrency: String? = null
) : NavArgs {
    /**
     * Both keys are written even when a value is null, so containsKey is true afterwards and
     * fromBundle reads them back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("targetSourceCryptoCurrency", this.targetSourceCryptoCurrency)
        result.putString("targetDestinationCryptoCurrency", this.targetDestinationCryptoCurrency)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("targetSourceCryptoCurrency", this.targetSourceCryptoCurrency)
        result.set("targetDestinationCryptoCurrency", this.targetDestinationCryptoCurrency)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwapInputFragmentArgs {
            // The class loader is set on the bundle before any key is read from it.
            bundle.classLoader = SwapInputFragmentArgs::class.java.classLoader
            // A missing key, like a key stored with a null value, yields null.
            val targetSourceCryptoCurrency = if (bundle.containsKey("targetSourceCryptoCurrency")) {
                bundle.getString("targetSourceCryptoCurrency")
            } else null

            val targetDestinationCryptoCurrency = if (bundle.containsKey("targetDestinationCryptoCurrency")) {
                bundle.getString("targetDestinationCryptoCurrency")
            } else null

            return SwapInputFragmentArgs(targetSourceCryptoCurrency, targetDestinationCryptoCurrency)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapInputFragmentArgs {
            val targetSourceCryptoCurrency = if (savedStateHandle.contains("targetSourceCryptoCurrency")) {
                // The cast accepts null, but any non-String value stored under this key throws
                // ClassCastException.
                savedStateHandle["targetSourceCryptoCurrency"] as String?
            } else null

            val targetDestinationCryptoCurrency = if (savedStateHandle.contains("targetDestinationCryptoCurrency")) {
                savedStateHandle["targetDestinationCryptoCurrency"] as String?
            } else null

            // When neither key is present, this returns an instance equal to the all-default
            // constructor call.
            return SwapInputFragmentArgs(targetSourceCryptoCurrency, targetDestinationCryptoCurrency)
        }
    }
}
