/*
 * Carries the sell input screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "screenType" and "targetWithdrawalCryptoCurrency". Each writer
 * has a matching reader that uses the same keys. Every path checks SellScreenType at run time and
 * tries Parcelable first, then Serializable. If the type is neither, each path throws
 * UnsupportedOperationException.
 */
package com.pelbenia.exchange.ui.features.sell.input

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.enums.SellScreenType
import java.io.Serializable

/**
 * screenType is required. When absent, targetWithdrawalCryptoCurrency is null in the constructor and
 * in both readers.
 */
data class SellInputFragmentArgs(
    val screenType: SellScreenType,
    val targetWithdrawalCryptoCurrency: String? = null
) : NavArgs {
    /**
     * The currency key is written even when its value is null, so the key is always present;
     * fromBundle then reads it back as null.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("targetWithdrawalCryptoCurrency", this.targetWithdrawalCryptoCurrency)
        // The check is on the class, not the value, and Parcelable wins when a type is both. An
        // enum falls into the Serializable branch because every Kotlin enum extends
        // java.lang.Enum, which implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(SellScreenType::class.java)) {
            __result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SellScreenType::class.java)) {
            __result.putSerializable("screenType", this.screenType as Serializable)
        } else {
            throw UnsupportedOperationException(SellScreenType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-then-Serializable choice, so
     * fromSavedStateHandle can read what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("targetWithdrawalCryptoCurrency", this.targetWithdrawalCryptoCurrency)
        if (Parcelable::class.java.isAssignableFrom(SellScreenType::class.java)) {
            __result.set("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SellScreenType::class.java)) {
            __result.set("screenType", this.screenType as Serializable)
        } else {
            throw UnsupportedOperationException(SellScreenType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellInputFragmentArgs {
            // Set before any read so that a Parcelable SellScreenType can be restored with this
            // class's loader.
            bundle.classLoader = SellInputFragmentArgs::class.java.classLoader
            val __targetWithdrawalCryptoCurrency : String?
            if (bundle.containsKey("targetWithdrawalCryptoCurrency")) {
                __targetWithdrawalCryptoCurrency = bundle.getString("targetWithdrawalCryptoCurrency")
            } else {
                __targetWithdrawalCryptoCurrency = null
            }
            // A missing key and a key holding null are separate failures with different messages:
            // this check handles absence, and the null check below handles the stored null.
            if (!bundle.containsKey("screenType")) {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            // Runs after the key test, so a bundle that lacks screenType reports the missing
            // argument rather than the type problem.
            if (!Parcelable::class.java.isAssignableFrom(SellScreenType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SellScreenType::class.java)) {
                throw UnsupportedOperationException(SellScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored non-null value of another type fails this cast with ClassCastException, not
            // with the null message below.
            val __screenType = bundle.get("screenType") as SellScreenType?
            if (__screenType == null) {
                throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
            }
            return SellInputFragmentArgs(__screenType, __targetWithdrawalCryptoCurrency)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SellInputFragmentArgs {
            val __targetWithdrawalCryptoCurrency : String?
            if (savedStateHandle.contains("targetWithdrawalCryptoCurrency")) {
                // A key that maps to null gives the same null result as a missing key.
                __targetWithdrawalCryptoCurrency = savedStateHandle["targetWithdrawalCryptoCurrency"]
            } else {
                __targetWithdrawalCryptoCurrency = null
            }
            if (!savedStateHandle.contains("screenType")) {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SellScreenType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SellScreenType::class.java)) {
                throw UnsupportedOperationException(SellScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Read only after the presence and type checks, in the same order as fromBundle.
            val __screenType = savedStateHandle.get<SellScreenType?>("screenType")
            if (__screenType == null) {
                throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
            }
            return SellInputFragmentArgs(__screenType, __targetWithdrawalCryptoCurrency)
        }
    }
}
