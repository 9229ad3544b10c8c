/*
 * Carries the three navigation arguments of the withdrawal processing screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "exchangeId", "livenessCheckStatus" and
 * "paymentInstrument". The writers toBundle and toSavedStateHandle store exchangeId as a nullable
 * string, and store the two object arguments as Parcelable or Serializable according to a runtime
 * check on their classes. The readers fromBundle and fromSavedStateHandle reverse this under the
 * same keys. They require all three keys to be present and the two object values to be non-null,
 * while exchangeId may hold null. The key names must match across all four methods, or a round
 * trip fails with a missing-argument error.
 */
package com.pelbenia.exchange.ui.features.sell.processing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.network.exchange.model.PaymentInstrument
import java.io.Serializable

/**
 * exchangeId is nullable, and a null value survives every conversion here; the other two
 * properties are required, and both readers reject null for them.
 */
data class WithdrawalProcessingFragmentArgs(
    val exchangeId: String?,
    val livenessCheckStatus: LivenessCheckStatus,
    val paymentInstrument: PaymentInstrument
) : NavArgs {
    @Suppress("CHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when exchangeId is null, so the readers' presence check still
        // passes and they return null for it.
        result.putString("exchangeId", this.exchangeId)
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable; an enum takes the Serializable branch because every Kotlin enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.putParcelable("livenessCheckStatus",
                    this.livenessCheckStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.putSerializable("livenessCheckStatus",
                    this.livenessCheckStatus as Serializable)
        } else {
            // Reached only when the class implements neither interface; the check looks at the
            // class, not the value, so it fails the same way for every instance.
            throw UnsupportedOperationException(LivenessCheckStatus::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same selection and branch order as for livenessCheckStatus, applied to
        // PaymentInstrument.
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putParcelable("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putSerializable("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle, but writes into a fresh SavedStateHandle through set, with the same
        // keys and the same order of type checks.
        val result = SavedStateHandle()
        result.set("exchangeId", this.exchangeId)
        if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.set("livenessCheckStatus", this.livenessCheckStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.set("livenessCheckStatus", this.livenessCheckStatus as Serializable)
        } else {
            throw UnsupportedOperationException(LivenessCheckStatus::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.set("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.set("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawalProcessingFragmentArgs {
            // Setting the class loader before any read lets the bundle resolve the stored
            // Parcelable or Serializable classes through this class's loader when it unmarshals
            // them.
            bundle.classLoader = WithdrawalProcessingFragmentArgs::class.java.classLoader
            val __exchangeId : String?
            if (bundle.containsKey("exchangeId")) {
                __exchangeId = bundle.getString("exchangeId")
            } else {
              throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
            }
            val __livenessCheckStatus : LivenessCheckStatus?
            if (bundle.containsKey("livenessCheckStatus")) {
                if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
                    // The cast to the nullable type lets null through to the explicit check below;
                    // a stored value of another type would raise ClassCastException here instead.
                    __livenessCheckStatus =
                            bundle.get("livenessCheckStatus") as LivenessCheckStatus?
                } else {
                    throw UnsupportedOperationException(LivenessCheckStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a bundle whose livenessCheckStatus key maps to null reaches this
                // branch and throws IllegalArgumentException rather than building the args.
                if (__livenessCheckStatus == null) {
                    throw IllegalArgumentException("Argument \"livenessCheckStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"livenessCheckStatus\" is missing and does not have an android:defaultValue")
            }
            // Same presence, type and null rules as livenessCheckStatus, applied to
            // PaymentInstrument.
            val __paymentInstrument : PaymentInstrument?
            if (bundle.containsKey("paymentInstrument")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    __paymentInstrument =
                            bundle.get("paymentInstrument") as PaymentInstrument?
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentInstrument == null) {
                    throw IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }
            // This is reached only after all three checks pass, so the two object locals are
            // smart-cast to non-null here.
            return WithdrawalProcessingFragmentArgs(__exchangeId, __livenessCheckStatus,
                    __paymentInstrument)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WithdrawalProcessingFragmentArgs {
            // Follows the same rules as fromBundle: each key must be present, exchangeId may be
            // null, and the other two values must be non-null.
            val __exchangeId : String?
            if (savedStateHandle.contains("exchangeId")) {
                __exchangeId = savedStateHandle["exchangeId"]
            } else {
              throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
            }
            val __livenessCheckStatus : LivenessCheckStatus?
            if (savedStateHandle.contains("livenessCheckStatus")) {
                if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
                    // The generic indexed get takes its expected type from the declared type of
                    // the local, so no explicit cast is written.
                    __livenessCheckStatus = savedStateHandle["livenessCheckStatus"]
                } else {
                    throw UnsupportedOperationException(LivenessCheckStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__livenessCheckStatus == null) {
                    throw IllegalArgumentException("Argument \"livenessCheckStatus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"livenessCheckStatus\" is missing and does not have an android:defaultValue")
            }
            val __paymentInstrument : PaymentInstrument?
            if (savedStateHandle.contains("paymentInstrument")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    __paymentInstrument = savedStateHandle["paymentInstrument"]
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentInstrument == null) {
                    throw IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }
            return WithdrawalProcessingFragmentArgs(__exchangeId, __livenessCheckStatus,
                    __paymentInstrument)
        }
    }
}
