/*
 * Carries the three navigation arguments of the update-app screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "forceUpdate", "flow" and "emailToVerify". The to*
 * methods write every key, including emailToVerify when it is null. The from* methods demand that
 * all three keys exist, so a value written by one side reads back on the other. The flow value is
 * stored as Parcelable or Serializable, depending on what UpdateAppFlow implements, and each path
 * throws UnsupportedOperationException when it implements neither. A missing key or a null flow
 * raises IllegalArgumentException.
 */
package com.pelbenia.registration.ui.features.updateapp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class UpdateAppFragmentArgs(
    val forceUpdate: Boolean,
    val flow: UpdateAppFlow,
    val emailToVerify: String?
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, so changing the returned Bundle does not affect this
     * object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("forceUpdate", this.forceUpdate)
        // The check runs on the class, not the value; an enum passes the Serializable branch below
        // because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateAppFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString with a null value still creates the key, which fromBundle needs because
        // emailToVerify is required even though it is nullable.
        result.putString("emailToVerify", this.emailToVerify)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("forceUpdate", this.forceUpdate)
        if (Parcelable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
            result.set("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
            result.set("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateAppFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Storing null here keeps the key present, so fromSavedStateHandle finds it and yields a
        // null email.
        result.set("emailToVerify", this.emailToVerify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateAppFragmentArgs {
            // Set before any read so that Parcelable values are unmarshalled with a class loader
            // that can find UpdateAppFlow.
            bundle.classLoader = UpdateAppFragmentArgs::class.java.classLoader
            val __forceUpdate : Boolean
            if (bundle.containsKey("forceUpdate")) {
                __forceUpdate = bundle.getBoolean("forceUpdate")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"forceUpdate\" is missing and does not have an android:defaultValue"
                )
            }
            val __flow : UpdateAppFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateAppFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(UpdateAppFlow::class.java)
                ) {
                    // get returns null for a key mapped to null; the check below turns that into
                    // an error because flow is non-null.
                    __flow = bundle.get("flow") as UpdateAppFlow?
                } else {
                    throw UnsupportedOperationException(UpdateAppFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException(
                        "Argument \"flow\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __emailToVerify : String?
            if (bundle.containsKey("emailToVerify")) {
                // A present key with a null value is accepted; only a missing key fails.
                __emailToVerify = bundle.getString("emailToVerify")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"emailToVerify\" is missing and does not have an android:defaultValue"
                )
            }
            return UpdateAppFragmentArgs(__forceUpdate, __flow,
                __emailToVerify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdateAppFragmentArgs {
            // Read as a nullable Boolean because the handle stores boxed values, so a stored null
            // has to be rejected explicitly.
            val __forceUpdate : Boolean?
            if (savedStateHandle.contains("forceUpdate")) {
                __forceUpdate = savedStateHandle["forceUpdate"]
                if (__forceUpdate == null) {
                    throw IllegalArgumentException("Argument \"forceUpdate\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"forceUpdate\" is missing and does not have an android:defaultValue"
                )
            }
            val __flow : UpdateAppFlow?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateAppFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(UpdateAppFlow::class.java)
                ) {
                    // The handle's generic getter infers the expected type from __flow.
                    __flow = savedStateHandle["flow"]
                } else {
                    throw UnsupportedOperationException(UpdateAppFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __emailToVerify : String?
            if (savedStateHandle.contains("emailToVerify")) {
                __emailToVerify = savedStateHandle["emailToVerify"]
            } else {
                throw IllegalArgumentException(
                    "Required argument \"emailToVerify\" is missing and does not have an android:defaultValue"
                )
            }
            // __forceUpdate and __flow are smart-cast to non-null here because both null cases
            // threw above.
            return UpdateAppFragmentArgs(__forceUpdate, __flow,
                __emailToVerify)
        }
    }
}
