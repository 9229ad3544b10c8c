/*
 * Carries the five values a withdrawal preview screen needs and converts them to and from the two
 * containers Android navigation passes arguments in: a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write each field under a key equal to its property name, and fromBundle and
 * fromSavedStateHandle read those same keys back, so all four methods must keep identical key
 * strings. A non-String value is stored as Parcelable when its class implements Parcelable,
 * otherwise as Serializable, and any other type raises UnsupportedOperationException. The readers
 * require every key to be present with a non-null value, and throw IllegalArgumentException at the
 * first field, in declaration order, that fails.
 */
package com.pelbenia.exchange.ui.features.sell.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import java.io.Serializable
import java.math.BigDecimal

/**
 * All five properties are non-null. Both readers enforce this by rejecting absent keys and null
 * values, so a container filled by the matching writer passes those checks.
 */
data class WithdrawalPreviewFragmentArgs(
    val cryptoAmount: BigDecimal,
    val fiatCurrency: String,
    val cryptoCurrency: String,
    val quoteResponse: QuoteResponse,
    val paymentInstrument: PaymentInstrument
) : NavArgs {
    /**
     * Builds a new Bundle on each call and caches nothing, so changes made to the returned Bundle
     * do not reach this object or later calls.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test depends only on the classes, not on the value, so the same branch runs on every
        // call. BigDecimal implements Serializable and not Parcelable, so the else-if branch runs
        // here: a value such as 0.015 is stored with putSerializable under "cryptoAmount".
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("cryptoAmount", this.cryptoAmount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("cryptoAmount", this.cryptoAmount as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Bundle stores Strings natively with putString, so these two fields need no interface
        // check.
        result.putString("fiatCurrency", this.fiatCurrency)
        result.putString("cryptoCurrency", this.cryptoCurrency)
        // Which branch runs depends on the interfaces QuoteResponse implements. Parcelable is
        // tested first, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result.putParcelable("quoteResponse", this.quoteResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result.putSerializable("quoteResponse", this.quoteResponse as Serializable)
        } else {
            throw UnsupportedOperationException(QuoteResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The rule is the same as for quoteResponse. If this throws, the earlier keys are already
        // written, but the partly filled Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putParcelable("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putSerializable("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentInstrument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-then-Serializable order, so
     * fromSavedStateHandle reads back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["cryptoAmount"] = this.cryptoAmount as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            // As in toBundle, BigDecimal always takes this Serializable branch.
            result["cryptoAmount"] = this.cryptoAmount as Serializable
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result["fiatCurrency"] = this.fiatCurrency
        result["cryptoCurrency"] = this.cryptoCurrency
        if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result["quoteResponse"] = this.quoteResponse as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result["quoteResponse"] = this.quoteResponse as Serializable
        } else {
            throw UnsupportedOperationException(QuoteResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result["paymentInstrument"] = this.paymentInstrument as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result["paymentInstrument"] = this.paymentInstrument as Serializable
        } else {
            throw UnsupportedOperationException(PaymentInstrument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawalPreviewFragmentArgs {
            // The class loader is set before the first read because values read from a Bundle are
            // resolved through it. Using the loader of this class lets the app's own types, such
            // as QuoteResponse, be found.
            bundle.classLoader = WithdrawalPreviewFragmentArgs::class.java.classLoader
            val cryptoAmount: BigDecimal?
            if (bundle.containsKey("cryptoAmount")) {
                // This guard repeats the writer's type test and likewise depends only on the
                // class, so it either always passes or always throws, whatever the Bundle holds.
                if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) && !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast to BigDecimal? throws ClassCastException if another type sits under
                // this key, and gives null only when null was stored.
                cryptoAmount = bundle.get("cryptoAmount") as BigDecimal?
                if (cryptoAmount == null) {
                    throw IllegalArgumentException("Argument \"cryptoAmount\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key has no fallback value. A key that is present but holds null is
                // rejected separately just above, so both cases are errors with different
                // messages.
                throw IllegalArgumentException("Required argument \"cryptoAmount\" is missing and does not have an android:defaultValue")
            }

            val fiatCurrency: String?
            if (bundle.containsKey("fiatCurrency")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, so either case ends in the null check below.
                fiatCurrency = bundle.getString("fiatCurrency")
                if (fiatCurrency == null) {
                    throw IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Fields are checked in declaration order and the first failure ends the call. A
                // Bundle lacking both fiatCurrency and paymentInstrument therefore reports only
                // fiatCurrency.
                throw IllegalArgumentException("Required argument \"fiatCurrency\" is missing and does not have an android:defaultValue")
            }

            val cryptoCurrency: String?
            if (bundle.containsKey("cryptoCurrency")) {
                cryptoCurrency = bundle.getString("cryptoCurrency")
                if (cryptoCurrency == null) {
                    throw IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue")
            }

            val quoteResponse: QuoteResponse?
            if (bundle.containsKey("quoteResponse")) {
                if (!Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java) && !Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
                    throw UnsupportedOperationException(QuoteResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // As with cryptoAmount, a value of a different type under this key fails with
                // ClassCastException rather than IllegalArgumentException.
                quoteResponse = bundle.get("quoteResponse") as QuoteResponse?
                if (quoteResponse == null) {
                    throw IllegalArgumentException("Argument \"quoteResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quoteResponse\" is missing and does not have an android:defaultValue")
            }

            val paymentInstrument: PaymentInstrument?
            if (bundle.containsKey("paymentInstrument")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) && !Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // This is the last field read, so reaching this point means the four earlier
                // fields all passed their checks.
                paymentInstrument = bundle.get("paymentInstrument") as PaymentInstrument?
                if (paymentInstrument == null) {
                    throw IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }

            // Reached only after all five values pass their presence and null checks, which lets
            // the nullable locals be passed as non-null arguments.
            return WithdrawalPreviewFragmentArgs(cryptoAmount, fiatCurrency, cryptoCurrency, quoteResponse, paymentInstrument)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WithdrawalPreviewFragmentArgs {
            // Uses the same keys, order and checks as fromBundle. SavedStateHandle has no
            // class-loader setting, so the class-loader step from fromBundle has no counterpart
            // here.
            val cryptoAmount: BigDecimal?
            if (savedStateHandle.contains("cryptoAmount")) {
                if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) && !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The indexed get returns Any?. The cast succeeds for a BigDecimal or for null,
                // and throws ClassCastException for anything else.
                cryptoAmount = savedStateHandle["cryptoAmount"] as BigDecimal?
                if (cryptoAmount == null) {
                    throw IllegalArgumentException("Argument \"cryptoAmount\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cryptoAmount\" is missing and does not have an android:defaultValue")
            }

            val fiatCurrency: String?
            if (savedStateHandle.contains("fiatCurrency")) {
                // Unlike getString in fromBundle, this cast throws ClassCastException for a
                // non-String value instead of yielding null.
                fiatCurrency = savedStateHandle["fiatCurrency"] as String?
                if (fiatCurrency == null) {
                    throw IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fiatCurrency\" is missing and does not have an android:defaultValue")
            }

            val cryptoCurrency: String?
            if (savedStateHandle.contains("cryptoCurrency")) {
                cryptoCurrency = savedStateHandle["cryptoCurrency"] as String?
                if (cryptoCurrency == null) {
                    throw IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue")
            }

            val quoteResponse: QuoteResponse?
            if (savedStateHandle.contains("quoteResponse")) {
                if (!Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java) && !Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
                    throw UnsupportedOperationException(QuoteResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A QuoteResponse written by toSavedStateHandle comes back through this cast. Any
                // other stored type fails before the null check.
                quoteResponse = savedStateHandle["quoteResponse"] as QuoteResponse?
                if (quoteResponse == null) {
                    throw IllegalArgumentException("Argument \"quoteResponse\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quoteResponse\" is missing and does not have an android:defaultValue")
            }

            val paymentInstrument: PaymentInstrument?
            if (savedStateHandle.contains("paymentInstrument")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) && !Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                paymentInstrument = savedStateHandle["paymentInstrument"] as PaymentInstrument?
                if (paymentInstrument == null) {
                    throw IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }

            // Like fromBundle, this returns only when all five keys are present with non-null
            // values of the expected types.
            return WithdrawalPreviewFragmentArgs(cryptoAmount, fiatCurrency, cryptoCurrency, quoteResponse, paymentInstrument)
        }
    }
}
