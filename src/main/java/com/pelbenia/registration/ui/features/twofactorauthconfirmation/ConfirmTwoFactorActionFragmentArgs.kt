/*
 * Carries the arguments of the two-factor confirmation screen (an auth type, an optional email and
 * a handler) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "authType", "email" and "handler". The writers, toBundle and toSavedStateHandle, choose
 * putParcelable or putSerializable from the declared classes. The readers, fromBundle and
 * fromSavedStateHandle, require all three keys and reject a null auth type or handler. A value
 * written by one of a matching pair can be read back by the other only because both use the same
 * key strings.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * authType and handler must be non-null when read back; email may be null, but its key must still
 * be present or both readers throw.
 */
data class ConfirmTwoFactorActionFragmentArgs(
    val authType: TwoFactorAuthType,
    val email: String?,
    val handler: ConfirmTwoFactorActionHandler
) : NavArgs {
    /**
     * Builds a new Bundle on each call; the keys it writes are the ones fromBundle looks up, so
     * renaming one side alone breaks the round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable; the test uses the declared class and not the runtime value, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
            result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
            result.putSerializable("authType", this.authType as Serializable)
        } else {
            // Throws before any Bundle is returned, so a caller never receives a partial Bundle.
            throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString stores the key even when email is null: with email = null,
        // containsKey("email") is true and fromBundle returns a null email instead of throwing.
        result.putString("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.putSerializable("handler", this.handler as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name
                + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and branch order, pairing with fromSavedStateHandle
     * instead of fromBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
            result.set("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
            result.set("authType", this.authType as Serializable)
        } else {
            throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null email still creates the "email" entry, so fromSavedStateHandle's contains check
        // passes.
        result.set("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.set("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
            result.set("handler", this.handler as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmTwoFactorActionFragmentArgs {
            // Sets the class loader before any value is read, so that Parcelable values can be
            // unmarshalled with this class's loader; without it the Bundle may fail to find app
            // classes.
            bundle.classLoader = ConfirmTwoFactorActionFragmentArgs::class.java.classLoader
            // Arguments are checked in the order authType, email, handler; the first missing or
            // invalid one throws, and the ones after it are not read.
            val __authType : TwoFactorAuthType?
            if (bundle.containsKey("authType")) {
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java) ||
                    Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __authType = bundle.get("authType") as TwoFactorAuthType?
                } else {
                    throw UnsupportedOperationException(TwoFactorAuthType::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, unlike email.
                if (__authType == null) {
                    throw IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authType\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                // A null email is returned as is; only the absence of the key is an error.
                __email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __handler : ConfirmTwoFactorActionHandler?
            if (bundle.containsKey("handler")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
                    __handler = bundle.get("handler") as ConfirmTwoFactorActionHandler?
                } else {
                    throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__handler == null) {
                    throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }
            return ConfirmTwoFactorActionFragmentArgs(__authType, __email, __handler)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmTwoFactorActionFragmentArgs {
            val __authType : TwoFactorAuthType?
            if (savedStateHandle.contains("authType")) {
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java) ||
                    Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
                    __authType = savedStateHandle.get<Any>("authType") as TwoFactorAuthType?
                } else {
                    throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__authType == null) {
                    throw IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authType\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                // The cast to String? throws ClassCastException if a non-String value was stored
                // under "email".
                __email = savedStateHandle.get<Any>("email") as String?
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __handler : ConfirmTwoFactorActionHandler?
            if (savedStateHandle.contains("handler")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
                    __handler = savedStateHandle.get<Any>("handler") as ConfirmTwoFactorActionHandler?
                } else {
                    throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__handler == null) {
                    throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }
            return ConfirmTwoFactorActionFragmentArgs(__authType, __email, __handler)
        }
    }
}
