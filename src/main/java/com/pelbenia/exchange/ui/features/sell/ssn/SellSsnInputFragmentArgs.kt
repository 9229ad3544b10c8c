/*
 * These are the navigation arguments for the SSN screen: one optional target withdrawal crypto
 * currency string. They are written to and read from a Bundle or a SavedStateHandle under the same
 * key. Both readers start from null and replace it only when the key is present.
 */
package com.pelbenia.exchange.ui.features.sell.ssn

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A missing argument becomes null, so no currency is preselected.
 */
data class SellSsnInputFragmentArgs(
        val targetWithdrawalCryptoCurrency: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when the value is null. fromBundle then finds the key and reads
        // back null.
        result.putString("targetWithdrawalCryptoCurrency", this.targetWithdrawalCryptoCurrency)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("targetWithdrawalCryptoCurrency", this.targetWithdrawalCryptoCurrency)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellSsnInputFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SellSsnInputFragmentArgs::class.java.classLoader
            var __targetWithdrawalCryptoCurrency : String? = null
            // Only a present key replaces the null default.
            if (bundle.containsKey("targetWithdrawalCryptoCurrency")) {
                __targetWithdrawalCryptoCurrency = bundle.getString("targetWithdrawalCryptoCurrency")
            }
            return SellSsnInputFragmentArgs(__targetWithdrawalCryptoCurrency)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SellSsnInputFragmentArgs {
            var __targetWithdrawalCryptoCurrency : String? = null
            if (savedStateHandle.contains("targetWithdrawalCryptoCurrency")) {
                // A key that is present but holds null still gives null here.
                __targetWithdrawalCryptoCurrency = savedStateHandle["targetWithdrawalCryptoCurrency"]
            }
            return SellSsnInputFragmentArgs(__targetWithdrawalCryptoCurrency)
        }
    }
}
