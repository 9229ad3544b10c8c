/*
 * Carries the two navigation arguments of the state-selection screen, a request key string and a
 * CountryStates value, and converts them to and from a Bundle or a SavedStateHandle. Writers store
 * each value under the fixed keys "requestKey" and "states", and readers look up the same keys, so
 * the names must stay identical on both sides. CountryStates is stored as a Parcelable when its
 * class implements Parcelable, otherwise as a Serializable, and any other class throws
 * UnsupportedOperationException. Readers reject a missing key or a null value with
 * IllegalArgumentException, so both arguments are required.
 */
package com.pelbenia.kyc.ui.features.stateselection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.kyc.data.model.CountryStates
import java.io.Serializable

/**
 * Both properties are non-null, and as a data class two instances with equal key and states
 * compare equal.
 */
data class StateSelectionFragmentArgs(
    val requestKey: String,
    val states: CountryStates
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestKey", this.requestKey)
        // Parcelable is tested first, so a class implementing both interfaces is written as
        // Parcelable; the test is on the declared class, not on the runtime object, so it gives
        // the same branch on every call.
        if (Parcelable::class.java.isAssignableFrom(CountryStates::class.java)) {
            result.putParcelable("states", this.states as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CountryStates::class.java)) {
            result.putSerializable("states", this.states as Serializable)
        } else {
            throw UnsupportedOperationException(CountryStates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result
    }

    /**
     * Applies the same keys and the same Parcelable-then-Serializable choice as toBundle, so
     * either form can be read back by the matching companion reader.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["requestKey"] = this.requestKey
        if (Parcelable::class.java.isAssignableFrom(CountryStates::class.java)) {
            result["states"] = this.states as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CountryStates::class.java)) {
            result["states"] = this.states as Serializable
        } else {
            throw UnsupportedOperationException(CountryStates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StateSelectionFragmentArgs {
            // The bundle gets this class's loader before reading, so that the custom CountryStates
            // class can be found when its stored value is unpacked.
            bundle.classLoader = StateSelectionFragmentArgs::class.java.classLoader
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
                // A key that is present but holds null is rejected just like a missing key.
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val __states : CountryStates?
            if (bundle.containsKey("states")) {
                // The type check runs only when the key exists, so a missing key reports the
                // missing-argument error instead.
                if (!Parcelable::class.java.isAssignableFrom(CountryStates::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CountryStates::class.java)) {
                    throw UnsupportedOperationException(CountryStates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The untyped value is cast to CountryStates?, so a value of some other type fails
                // with a cast exception rather than IllegalArgumentException.
                __states = bundle.get("states") as CountryStates?
                if (__states == null) {
                    throw IllegalArgumentException("Argument \"states\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"states\" is missing and does not have an android:defaultValue")
            }
            return StateSelectionFragmentArgs(__requestKey, __states)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StateSelectionFragmentArgs {
            val __requestKey : String?
            if (savedStateHandle.contains("requestKey")) {
                __requestKey = savedStateHandle["requestKey"]
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val __states : CountryStates?
            if (savedStateHandle.contains("states")) {
                if (!Parcelable::class.java.isAssignableFrom(CountryStates::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CountryStates::class.java)) {
                    throw UnsupportedOperationException(CountryStates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __states = savedStateHandle["states"]
                if (__states == null) {
                    throw IllegalArgumentException("Argument \"states\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"states\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed their null checks here, so they are passed on as non-null.
            return StateSelectionFragmentArgs(__requestKey, __states)
        }
    }
}
