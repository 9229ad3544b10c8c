/*
 * Carries the one required "flow" value for the add-card screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "flow". Writers choose the Parcelable or Serializable
 * form by checking which interface AddCardFlow's class implements, and readers repeat that check
 * before casting the stored value back. Both readers throw IllegalArgumentException when the key
 * is absent or holds null. The key string must match in every writer and reader.
 */
package com.pelbenia.exchange.ui.features.buy.addcard

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.enums.AddCardFlow
import java.io.Serializable

data class AddCardFragmentArgs(
    val flow: AddCardFlow
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; a type
        // implementing neither throws at runtime instead of writing an empty bundle.
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(AddCardFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same branch order, so a value written here is read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
            result.set("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
            result.set("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(AddCardFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCardFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel the app's
            // AddCardFlow class.
            bundle.classLoader = AddCardFragmentArgs::class.java.classLoader
            val __flow : AddCardFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java) || Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
                    // The cast works for either storage form; a value of another type under this
                    // key throws ClassCastException here.
                    __flow = bundle.get("flow") as AddCardFlow?
                    if (__flow == null) {
                        throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddCardFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error rather than a default, because this argument has no
                // fallback value.
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return AddCardFragmentArgs(__flow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCardFragmentArgs {
            val __flow : AddCardFlow?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java) || Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
                    // Reads the key that toSavedStateHandle writes, so the two must stay in sync.
                    __flow = savedStateHandle.get<Any?>("flow") as AddCardFlow?
                    if (__flow == null) {
                        throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AddCardFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return AddCardFragmentArgs(__flow)
        }
    }
}
