/*
 * Carries one optional Bundle argument under the key "data" and converts it to and from a Bundle
 * or a SavedStateHandle, so navigation can pass it in and a view model can read it back. Writing
 * and reading use the same key, and a missing key yields data = null rather than an error.
 */
package com.pelbenia.registration.ui.features.authentication

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class UserAuthenticationFragmentArgs(
    val data: Bundle? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Bundle implements Parcelable, so this is the branch that runs and the Serializable cast
        // is not reached; a null data is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable("data", this.data)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            // Stores the Bundle as it is; fromSavedStateHandle reads it back under the same key.
            result.set("data", this.data)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.set("data", this.data as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserAuthenticationFragmentArgs {
            // Sets the class loader before reading, so values inside the passed Bundle unmarshal
            // with this app's classes.
            bundle.classLoader = UserAuthenticationFragmentArgs::class.java.classLoader
            val __data : Bundle?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    __data = bundle.get("data") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __data = null
            }
            return UserAuthenticationFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UserAuthenticationFragmentArgs {
            val __data : Bundle?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // A stored null and an absent key both end up as data = null, so the result
                    // cannot tell the two cases apart.
                    __data = savedStateHandle.get<Bundle?>("data")
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __data = null
            }
            return UserAuthenticationFragmentArgs(__data)
        }
    }
}
