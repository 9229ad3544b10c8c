/*
 * Carries the single required navigation argument, a ConfirmTwoFactorActionHandler, to and from a
 * Bundle or a SavedStateHandle under the key "handler". The two writers choose the Parcelable or
 * the Serializable form through a runtime check of which interface the handler's declared class
 * implements. The two readers rebuild the args from that same key, so all four methods must keep
 * the key and the check in step. Reading throws IllegalArgumentException when the key is absent or
 * holds null.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmationbackup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.io.Serializable

data class ConfirmTwoFactorActionBackupFragmentArgs(
    val handler: ConfirmTwoFactorActionHandler
) : NavArgs {
    /**
     * Throws UnsupportedOperationException before writing anything if the class is neither
     * Parcelable nor Serializable. The Parcelable test runs first, so a class that implements both
     * is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.putSerializable("handler", this.handler as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same branch order, so fromSavedStateHandle finds the value under
     * the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.set("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.set("handler", this.handler as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmTwoFactorActionBackupFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // classes stored in it. Reading a Parcelable handler with the default loader can fail
            // to find its class.
            bundle.classLoader = ConfirmTwoFactorActionBackupFragmentArgs::class.java.classLoader
            if (bundle.containsKey("handler")) {
                val handler: ConfirmTwoFactorActionHandler
                if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java) || Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
                    // A key that is present but holds null throws here, with a different message
                    // from the missing-key error below. A value of some other type fails the cast
                    // with ClassCastException instead.
                    handler = bundle.get("handler") as ConfirmTwoFactorActionHandler?
                        ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return ConfirmTwoFactorActionBackupFragmentArgs(handler)
            }
            throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmTwoFactorActionBackupFragmentArgs {
            // Checks in the same order as fromBundle: missing key, then unsupported type, then
            // null value. No class loader is set on this path.
            if (savedStateHandle.contains("handler")) {
                val handler: ConfirmTwoFactorActionHandler
                if (Parcelable::class.java.isAssignableFrom(
                        ConfirmTwoFactorActionHandler::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        ConfirmTwoFactorActionHandler::class.java
                    )
                ) {
                    handler =
                        savedStateHandle.get<Any?>("handler") as ConfirmTwoFactorActionHandler?
                            ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(
                        ConfirmTwoFactorActionHandler::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return ConfirmTwoFactorActionBackupFragmentArgs(handler)
            } else {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
