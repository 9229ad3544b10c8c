/*
 * Holds the six navigation arguments of the payment processing screen and converts them to and
 * from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each field under its
 * own property name. fromBundle and fromSavedStateHandle read those same keys back, so a round
 * trip through either container rebuilds an equal instance. The three object-typed fields are
 * stored as Parcelable when their class implements it, else as Serializable, else the call throws.
 * Every key is required when reading, and only paymentReference and redirectUrl may hold a null
 * value.
 */
package com.pelbenia.exchange.ui.features.buy.processing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.network.exchange.model.PaymentInstrument
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a data class, a decoded copy compares equal to the instance that was encoded, field by field;
 * the four conversion methods must keep using the same six key strings for that to hold.
 */
data class PaymentProcessingFragmentArgs(
    val paymentReference: String?,
    val paymentInstrument: PaymentInstrument,
    val redirectUrl: String?,
    val availablePaymentMethods: AvailablePaymentMethods,
    val isInstantAch: Boolean,
    val livenessCheckStatus: LivenessCheckStatus
) : NavArgs {
    /**
     * The Parcelable and Serializable checks test the declared field type, not the runtime object,
     * so the branch taken is fixed per type; each cast only runs after its check passed, which is
     * why the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString accepts null, so a null paymentReference is stored as a present key with a
        // null value, which fromBundle then accepts.
        result.putString("paymentReference", this.paymentReference)
        // Parcelable is tried first, so a type implementing both interfaces is written as
        // Parcelable; fromBundle reads it back with an untyped get, which returns either form.
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putParcelable("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putSerializable("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
            // Reached only when the type implements neither interface; the exception ends the
            // call, so no partially filled bundle is returned.
            throw UnsupportedOperationException(PaymentInstrument::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("redirectUrl", this.redirectUrl)
        if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result.putParcelable("availablePaymentMethods", this.availablePaymentMethods as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result.putSerializable("availablePaymentMethods", this.availablePaymentMethods as Serializable)
        } else {
            throw UnsupportedOperationException(AvailablePaymentMethods::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive boolean, so fromBundle has no null to reject for this key.
        result.putBoolean("isInstantAch", this.isInstantAch)
        if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.putParcelable("livenessCheckStatus", this.livenessCheckStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.putSerializable("livenessCheckStatus", this.livenessCheckStatus as Serializable)
        } else {
            throw UnsupportedOperationException(LivenessCheckStatus::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key and branch for branch, but writes into a fresh SavedStateHandle
     * that fromSavedStateHandle can read back with the same six keys.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paymentReference", this.paymentReference)
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.set("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.set("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentInstrument::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("redirectUrl", this.redirectUrl)
        if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result.set("availablePaymentMethods", this.availablePaymentMethods as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result.set("availablePaymentMethods", this.availablePaymentMethods as Serializable)
        } else {
            throw UnsupportedOperationException(AvailablePaymentMethods::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // set stores the value boxed, which is why fromSavedStateHandle has to guard against a
        // null for this key.
        result.set("isInstantAch", this.isInstantAch)
        if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.set("livenessCheckStatus", this.livenessCheckStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
            result.set("livenessCheckStatus", this.livenessCheckStatus as Serializable)
        } else {
            throw UnsupportedOperationException(LivenessCheckStatus::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentProcessingFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal Parcelable values
            // of this app's classes; without it, reading the object fields can fail to find their
            // classes.
            bundle.setClassLoader(PaymentProcessingFragmentArgs::class.java.classLoader)
            val paymentReference: String?
            if (bundle.containsKey("paymentReference")) {
                paymentReference = bundle.getString("paymentReference")
            } else {
                throw IllegalArgumentException("Required argument \"paymentReference\" is missing and does not have an android:defaultValue")
            }
            val paymentInstrument: PaymentInstrument?
            if (bundle.containsKey("paymentInstrument")) {
                // Repeats the check made when writing; if it passes, get returns whichever form
                // was stored and the cast restores the declared type. A value of some other class
                // fails the cast with ClassCastException rather than the IllegalArgumentException
                // below.
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) || Serializable::class.java.isAssignableFrom(
                        PaymentInstrument::class.java)) {
                    paymentInstrument = bundle.get("paymentInstrument") as PaymentInstrument?
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present yet hold null, for example after putParcelable with a
                // null value; the field is non-null, so that case is rejected.
                if (paymentInstrument == null) {
                    throw java.lang.IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }
            val redirectUrl: String?
            if (bundle.containsKey("redirectUrl")) {
                redirectUrl = bundle.getString("redirectUrl")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue")
            }
            val availablePaymentMethods: AvailablePaymentMethods?
            if (bundle.containsKey("availablePaymentMethods")) {
                if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java) || Serializable::class.java.isAssignableFrom(
                        AvailablePaymentMethods::class.java)) {
                    availablePaymentMethods = bundle.get("availablePaymentMethods") as AvailablePaymentMethods?
                } else {
                    throw UnsupportedOperationException(AvailablePaymentMethods::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (availablePaymentMethods == null) {
                    throw java.lang.IllegalArgumentException("Argument \"availablePaymentMethods\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"availablePaymentMethods\" is missing and does not have an android:defaultValue")
            }
            val isInstantAch: Boolean
            // getBoolean returns false when the stored value is not a boolean, so only an absent
            // key is treated as an error here.
            isInstantAch = if (bundle.containsKey("isInstantAch")) {
                bundle.getBoolean("isInstantAch")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"isInstantAch\" is missing and does not have an android:defaultValue")
            }
            val livenessCheckStatus: LivenessCheckStatus?
            if (bundle.containsKey("livenessCheckStatus")) {
                if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java) || Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
                    livenessCheckStatus = bundle.get("livenessCheckStatus") as LivenessCheckStatus?
                } else {
                    throw UnsupportedOperationException(LivenessCheckStatus::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (livenessCheckStatus == null) {
                    throw java.lang.IllegalArgumentException("Argument \"livenessCheckStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"livenessCheckStatus\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all six keys passed their checks; for example, a bundle missing
            // just redirectUrl throws at that key and builds nothing.
            return PaymentProcessingFragmentArgs(paymentReference, paymentInstrument, redirectUrl, availablePaymentMethods, isInstantAch, livenessCheckStatus)
        }

        /**
         * Same order and rules as fromBundle, but SavedStateHandle.contains and get replace the
         * Bundle calls and no class loader is set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentProcessingFragmentArgs {
            val paymentReference: String?
            if (savedStateHandle.contains("paymentReference")) {
                // Reading with an explicit nullable type lets a stored null pass as a valid
                // paymentReference.
                paymentReference = savedStateHandle.get<String?>("paymentReference")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"paymentReference\" is missing and does not have an android:defaultValue")
            }
            val paymentInstrument: PaymentInstrument?
            if (savedStateHandle.contains("paymentInstrument")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) || Serializable::class.java.isAssignableFrom(
                        PaymentInstrument::class.java)) {
                    paymentInstrument = savedStateHandle.get("paymentInstrument") as PaymentInstrument?
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (paymentInstrument == null) {
                    throw java.lang.IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }
            val redirectUrl: String?
            if (savedStateHandle.contains("redirectUrl")) {
                redirectUrl = savedStateHandle.get<String?>("redirectUrl")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue")
            }
            val availablePaymentMethods: AvailablePaymentMethods?
            if (savedStateHandle.contains("availablePaymentMethods")) {
                if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java) || Serializable::class.java.isAssignableFrom(
                        AvailablePaymentMethods::class.java)) {
                    availablePaymentMethods = savedStateHandle.get("availablePaymentMethods") as AvailablePaymentMethods?
                } else {
                    throw UnsupportedOperationException(AvailablePaymentMethods::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (availablePaymentMethods == null) {
                    throw java.lang.IllegalArgumentException("Argument \"availablePaymentMethods\" is marked as non-null but was passed a null value")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"availablePaymentMethods\" is missing and does not have an android:defaultValue")
            }
            val isInstantAch: Boolean
            isInstantAch = if (savedStateHandle.contains("isInstantAch")) {
                // Unlike the Bundle path, the stored value is boxed and can be null, and a null
                // cannot fill the primitive field; for example, a handle holding isInstantAch set
                // to null fails even though the key exists.
                savedStateHandle.get<Boolean?>("isInstantAch")
                    ?: throw java.lang.IllegalArgumentException("Argument \"isInstantAch\" of type boolean does not support null values")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"isInstantAch\" is missing and does not have an android:defaultValue")
            }
            val livenessCheckStatus: LivenessCheckStatus?
            if (savedStateHandle.contains("livenessCheckStatus")) {
                if (Parcelable::class.java.isAssignableFrom(LivenessCheckStatus::class.java) || Serializable::class.java.isAssignableFrom(LivenessCheckStatus::class.java)) {
                    livenessCheckStatus = savedStateHandle.get("livenessCheckStatus") as LivenessCheckStatus?
                } else {
                    throw UnsupportedOperationException(LivenessCheckStatus::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (livenessCheckStatus == null) {
                    throw java.lang.IllegalArgumentException("Argument \"livenessCheckStatus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"livenessCheckStatus\" is missing and does not have an android:defaultValue")
            }
            return PaymentProcessingFragmentArgs(paymentReference, paymentInstrument, redirectUrl, availablePaymentMethods, isInstantAch, livenessCheckStatus)
        }
    }
}
