/*
 * Converts the country-selection screen's navigation arguments to and from a Bundle or a
 * SavedStateHandle. Both kinds of container use the same two keys, "requestKey" and "mode". The
 * writers store mode as Parcelable or Serializable, depending on which interface
 * CountrySelectionMode implements. The readers require requestKey, and when mode is absent they
 * use LIVING_COUNTRY, which is also the constructor default. For example,
 * CountrySelectionFragmentArgs("k").toBundle() passed to fromBundle gives back an instance equal
 * to the original, because data class equality compares both fields.
 */
package com.pelbenia.registration.ui.features.countryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.common.data.enums.CountrySelectionMode
import java.io.Serializable

/**
 * requestKey has no default, so every reader throws if it is missing, while mode can be left out.
 */
data class CountrySelectionFragmentArgs(
    val requestKey: String,
    val mode: CountrySelectionMode = CountrySelectionMode.LIVING_COUNTRY
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("requestKey", this@CountrySelectionFragmentArgs.requestKey)
            // The branch depends only on the type of CountrySelectionMode, not on the value. If
            // the type implements neither interface, mode is not written at all, and fromBundle
            // then falls back to LIVING_COUNTRY.
            if (Parcelable::class.java.isAssignableFrom(CountrySelectionMode::class.java)) {
                putParcelable("mode", this@CountrySelectionFragmentArgs.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CountrySelectionMode::class.java)) {
                putSerializable("mode", this@CountrySelectionFragmentArgs.mode as Serializable)
            }
        }
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-first choice of storage.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("requestKey", this@CountrySelectionFragmentArgs.requestKey)
            if (Parcelable::class.java.isAssignableFrom(CountrySelectionMode::class.java)) {
                set("mode", this@CountrySelectionFragmentArgs.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CountrySelectionMode::class.java)) {
                set("mode", this@CountrySelectionFragmentArgs.mode as Serializable)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountrySelectionFragmentArgs {
            // Points the bundle at this class's loader so that a stored Parcelable mode can be
            // unmarshalled into the app's own type.
            bundle.classLoader = CountrySelectionFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both end in IllegalArgumentException, each with
            // its own message.
            val requestKey: String?
            if (bundle.containsKey("requestKey")) {
                requestKey = bundle.getString("requestKey")
                if (requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val mode: CountrySelectionMode?
            if (bundle.containsKey("mode")) {
                // This check only runs when a mode value is actually present, so an unsupported
                // type is not detected when mode is absent.
                if (!Parcelable::class.java.isAssignableFrom(CountrySelectionMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CountrySelectionMode::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CountrySelectionMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A value of another type under "mode" fails here with ClassCastException rather
                // than the null check below.
                mode = bundle.get("mode") as CountrySelectionMode?
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Same default as the constructor, so omitting mode on either side gives the same
                // result.
                mode = CountrySelectionMode.LIVING_COUNTRY
            }
            return CountrySelectionFragmentArgs(requestKey, mode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CountrySelectionFragmentArgs {
            val requestKey: String?
            if (savedStateHandle.contains("requestKey")) {
                requestKey = savedStateHandle["requestKey"]
                if (requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val mode: CountrySelectionMode?
            if (savedStateHandle.contains("mode")) {
                if (!Parcelable::class.java.isAssignableFrom(CountrySelectionMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CountrySelectionMode::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CountrySelectionMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The type to read is inferred from the declared CountrySelectionMode? variable.
                mode = savedStateHandle["mode"]
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                }
            } else {
                mode = CountrySelectionMode.LIVING_COUNTRY
            }
            return CountrySelectionFragmentArgs(requestKey, mode)
        }
    }
}
