/*
 * Holds the eleven values a navigation destination receives and converts them to and from a Bundle
 * and a SavedStateHandle. Every conversion uses the property name as the key, so toBundle pairs
 * with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. Strings are stored as
 * strings. Every other type is stored as Parcelable if its class implements Parcelable, else as
 * Serializable, else an UnsupportedOperationException is thrown. The readers reject a missing or
 * null required value with IllegalArgumentException and turn an absent totalFiatAmountInstantAch
 * entry into null.
 */
package com.pelbenia.exchange.ui.features.buy.orderpreview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.common.utils.DepositPair
import com.pelbenia.exchange.data.model.AvailablePaymentMethods
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import java.io.Serializable
import java.math.BigDecimal

/**
 * Ten properties are required. totalFiatAmountInstantAch is the only nullable one; it defaults to
 * null, so constructor calls may leave it out. Equality comes from the data class, so the
 * BigDecimal fields compare with their scale: 12.50 and 12.5 make two unequal argument objects.
 */
data class OrderPreviewFragmentArgs(
    val fiatCurrency: String,
    val cryptoCurrency: String,
    val totalFiatAmountRegularAch: BigDecimal,
    val purchasedFiatAmount: BigDecimal,
    val purchasedCryptoAmount: BigDecimal,
    val networkFee: BigDecimal,
    val networkFeeFiatCurrency: String,
    val quoteResponse: QuoteResponse,
    val paymentInstrument: PaymentInstrument,
    val availablePaymentMethods: AvailablePaymentMethods,
    val totalFiatAmountInstantAch: DepositPair? = null,
) : NavArgs {
    /**
     * Builds a new Bundle on each call, with one entry per property keyed by its name. fromBundle
     * reads the same literal keys, so renaming a key on only one side makes fromBundle throw its
     * "missing" error. The type tests check the declared classes, not the values, so a given build
     * takes the same branch for a property on every call.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fiatCurrency", this.fiatCurrency)
        result.putString("cryptoCurrency", this.cryptoCurrency)
        // java.math.BigDecimal implements Serializable but not Parcelable. For the four BigDecimal
        // properties the first test is therefore false and the second true, and the value goes in
        // through putSerializable. The throwing else branch runs only for a type that is neither.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("totalFiatAmountRegularAch",
                    this.totalFiatAmountRegularAch as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            // Java serialization of a BigDecimal keeps its scale, so 12.50 written here is read
            // back by fromBundle as 12.50, not 12.5.
            result.putSerializable("totalFiatAmountRegularAch",
                    this.totalFiatAmountRegularAch as Serializable)
        } else {
            // Throwing here abandons the local Bundle, so a caller never receives one with only
            // some keys filled.
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The optional total is written here, before the required amounts; a Bundle is keyed, so
        // the order does not matter. The casts are to nullable types, so a null total is stored as
        // a key holding null rather than left out. fromBundle reads that entry back as null, the
        // same result it gives for an absent key.
        if (Parcelable::class.java.isAssignableFrom(DepositPair::class.java)) {
            result.putParcelable("totalFiatAmountInstantAch",
                    this.totalFiatAmountInstantAch as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DepositPair::class.java)) {
            result.putSerializable("totalFiatAmountInstantAch",
                    this.totalFiatAmountInstantAch as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("purchasedFiatAmount",
                    this.purchasedFiatAmount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("purchasedFiatAmount",
                    this.purchasedFiatAmount as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("purchasedCryptoAmount",
                    this.purchasedCryptoAmount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("purchasedCryptoAmount",
                    this.purchasedCryptoAmount as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("networkFee", this.networkFee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("networkFee", this.networkFee as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This value is stored with putString, like fiatCurrency and cryptoCurrency, so fromBundle
        // reads it back with getString rather than the untyped get.
        result.putString("networkFeeFiatCurrency", this.networkFeeFiatCurrency)
        // QuoteResponse, PaymentInstrument and AvailablePaymentMethods get the same
        // Parcelable-then-Serializable test. Which branch runs depends on how those classes are
        // declared. If a class implements both interfaces, the Parcelable branch wins because it
        // is tested first.
        if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result.putParcelable("quoteResponse", this.quoteResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result.putSerializable("quoteResponse", this.quoteResponse as Serializable)
        } else {
            throw UnsupportedOperationException(QuoteResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putParcelable("paymentInstrument", this.paymentInstrument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result.putSerializable("paymentInstrument", this.paymentInstrument as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result.putParcelable("availablePaymentMethods",
                    this.availablePaymentMethods as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result.putSerializable("availablePaymentMethods",
                    this.availablePaymentMethods as Serializable)
        } else {
            throw UnsupportedOperationException(AvailablePaymentMethods::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, with the same type tests and the same exceptions. The values
     * go into a new SavedStateHandle through its set operator, and fromSavedStateHandle reads them
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fiatCurrency"] = this.fiatCurrency
        result["cryptoCurrency"] = this.cryptoCurrency
        // As in toBundle, BigDecimal takes the Serializable branch. The cast only changes the
        // static type that set receives; it does not convert the object.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["totalFiatAmountRegularAch"] = this.totalFiatAmountRegularAch as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["totalFiatAmountRegularAch"] = this.totalFiatAmountRegularAch as Serializable
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null total is stored as an explicit null under the key. contains() is therefore true
        // afterwards, so fromSavedStateHandle takes its present-key branch, which accepts null.
        if (Parcelable::class.java.isAssignableFrom(DepositPair::class.java)) {
            result["totalFiatAmountInstantAch"] = this.totalFiatAmountInstantAch as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(DepositPair::class.java)) {
            result["totalFiatAmountInstantAch"] = this.totalFiatAmountInstantAch as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["purchasedFiatAmount"] = this.purchasedFiatAmount as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["purchasedFiatAmount"] = this.purchasedFiatAmount as Serializable
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["purchasedCryptoAmount"] = this.purchasedCryptoAmount as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["purchasedCryptoAmount"] = this.purchasedCryptoAmount as Serializable
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["networkFee"] = this.networkFee as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result["networkFee"] = this.networkFee as Serializable
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This value is set directly as a String, with no type test, like the two currency keys at
        // the top.
        result["networkFeeFiatCurrency"] = this.networkFeeFiatCurrency
        if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result["quoteResponse"] = this.quoteResponse as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
            result["quoteResponse"] = this.quoteResponse as Serializable
        } else {
            throw UnsupportedOperationException(QuoteResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result["paymentInstrument"] = this.paymentInstrument as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
            result["paymentInstrument"] = this.paymentInstrument as Serializable
        } else {
            throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result["availablePaymentMethods"] = this.availablePaymentMethods as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
            result["availablePaymentMethods"] = this.availablePaymentMethods as Serializable
        } else {
            throw UnsupportedOperationException(AvailablePaymentMethods::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Reads the eleven keys in a fixed order and throws at the first problem. A required key
         * that is absent or holds null gives IllegalArgumentException. A type that is neither
         * Parcelable nor Serializable gives UnsupportedOperationException. Example: a Bundle
         * lacking both cryptoCurrency and networkFee fails on cryptoCurrency only, because that
         * key is checked second and networkFee seventh.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPreviewFragmentArgs {
            // The class loader is set before any read. A Bundle unmarshals its Parcelable values
            // when first accessed, and it needs a loader that can see this app's classes, such as
            // QuoteResponse, to rebuild them.
            bundle.classLoader = OrderPreviewFragmentArgs::class.java.classLoader
            // Each value is held in a nullable local until its null check passes. After that
            // check, Kotlin smart-casts the local to the non-null type that the constructor call
            // at the end requires.
            val __fiatCurrency : String?
            if (bundle.containsKey("fiatCurrency")) {
                // containsKey and the read are separate steps. A key that is present but holds
                // null passes containsKey, then getString returns null. The next check turns that
                // into the "non-null" error instead of the "missing" error below.
                __fiatCurrency = bundle.getString("fiatCurrency")
                if (__fiatCurrency == null) {
                    throw IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fiatCurrency\" is missing and does not have an android:defaultValue")
            }
            val __cryptoCurrency : String?
            if (bundle.containsKey("cryptoCurrency")) {
                __cryptoCurrency = bundle.getString("cryptoCurrency")
                if (__cryptoCurrency == null) {
                    throw IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue")
            }
            // The four BigDecimal properties follow this pattern. Each is a required key, tested
            // by class, read with the untyped get, cast to a nullable type and then null-checked.
            val __totalFiatAmountRegularAch : BigDecimal?
            if (bundle.containsKey("totalFiatAmountRegularAch")) {
                // The class test runs before the value is read. BigDecimal passes it through the
                // Serializable half, so the throwing else branch is never taken for this property.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // bundle.get returns the stored object untyped. The cast to BigDecimal? throws
                    // ClassCastException if the key holds another type, for example a String put
                    // under this name. It lets null through to the explicit check below.
                    __totalFiatAmountRegularAch = bundle.get("totalFiatAmountRegularAch") as BigDecimal?
                    if (__totalFiatAmountRegularAch == null) {
                        throw IllegalArgumentException("Argument \"totalFiatAmountRegularAch\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"totalFiatAmountRegularAch\" is missing and does not have an android:defaultValue")
            }
            // This is the only optional argument, and it has three outcomes. An absent key gives
            // null. A key present with null also gives null, because no null check follows the
            // read. A key holding a DepositPair gives that value.
            val __totalFiatAmountInstantAch : DepositPair?
            if (bundle.containsKey("totalFiatAmountInstantAch")) {
                if (Parcelable::class.java.isAssignableFrom(DepositPair::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepositPair::class.java)) {
                    __totalFiatAmountInstantAch = bundle.get("totalFiatAmountInstantAch") as DepositPair?
                } else {
                    throw UnsupportedOperationException(DepositPair::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This matches the constructor default, so leaving out the key and storing null
                // under it build equal objects.
                __totalFiatAmountInstantAch = null
            }
            // purchasedFiatAmount, purchasedCryptoAmount and networkFee repeat the
            // totalFiatAmountRegularAch steps exactly. The only difference between them is the key
            // they read.
            val __purchasedFiatAmount : BigDecimal?
            if (bundle.containsKey("purchasedFiatAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __purchasedFiatAmount = bundle.get("purchasedFiatAmount") as BigDecimal?
                    if (__purchasedFiatAmount == null) {
                        throw IllegalArgumentException("Argument \"purchasedFiatAmount\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchasedFiatAmount\" is missing and does not have an android:defaultValue")
            }
            val __purchasedCryptoAmount : BigDecimal?
            if (bundle.containsKey("purchasedCryptoAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __purchasedCryptoAmount = bundle.get("purchasedCryptoAmount") as BigDecimal?
                    if (__purchasedCryptoAmount == null) {
                        throw IllegalArgumentException("Argument \"purchasedCryptoAmount\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchasedCryptoAmount\" is missing and does not have an android:defaultValue")
            }
            val __networkFee : BigDecimal?
            if (bundle.containsKey("networkFee")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __networkFee = bundle.get("networkFee") as BigDecimal?
                    if (__networkFee == null) {
                        throw IllegalArgumentException("Argument \"networkFee\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"networkFee\" is missing and does not have an android:defaultValue")
            }
            val __networkFeeFiatCurrency : String?
            if (bundle.containsKey("networkFeeFiatCurrency")) {
                // getString returns null both for a stored null and for a value of another type,
                // such as a BigDecimal under this key. Either case therefore ends in the
                // "non-null" error, not a ClassCastException.
                __networkFeeFiatCurrency = bundle.getString("networkFeeFiatCurrency")
                if (__networkFeeFiatCurrency == null) {
                    throw IllegalArgumentException("Argument \"networkFeeFiatCurrency\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"networkFeeFiatCurrency\" is missing and does not have an android:defaultValue")
            }
            // QuoteResponse, PaymentInstrument and AvailablePaymentMethods follow the same
            // required pattern. For these three, unlike the BigDecimal fields, whether the class
            // test passes depends on how each type is declared.
            val __quoteResponse : QuoteResponse?
            if (bundle.containsKey("quoteResponse")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
                    // As with the amounts, a value of some other class under this key makes the
                    // nullable cast throw ClassCastException before the null check runs.
                    __quoteResponse = bundle.get("quoteResponse") as QuoteResponse?
                    if (__quoteResponse == null) {
                        throw IllegalArgumentException("Argument \"quoteResponse\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(QuoteResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quoteResponse\" is missing and does not have an android:defaultValue")
            }
            val __paymentInstrument : PaymentInstrument?
            if (bundle.containsKey("paymentInstrument")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    __paymentInstrument = bundle.get("paymentInstrument") as PaymentInstrument?
                    if (__paymentInstrument == null) {
                        throw IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }
            val __availablePaymentMethods : AvailablePaymentMethods?
            if (bundle.containsKey("availablePaymentMethods")) {
                if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java) ||
                    Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
                    __availablePaymentMethods =
                            bundle.get("availablePaymentMethods") as AvailablePaymentMethods?
                    if (__availablePaymentMethods == null) {
                        throw IllegalArgumentException("Argument \"availablePaymentMethods\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AvailablePaymentMethods::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availablePaymentMethods\" is missing and does not have an android:defaultValue")
            }
            // Named arguments make the order here independent of the constructor's parameter
            // order. Every required local has been smart-cast to non-null by this point; only
            // totalFiatAmountInstantAch may still be null.
            return OrderPreviewFragmentArgs(
                fiatCurrency = __fiatCurrency,
                cryptoCurrency = __cryptoCurrency,
                totalFiatAmountRegularAch = __totalFiatAmountRegularAch,
                purchasedFiatAmount = __purchasedFiatAmount,
                purchasedCryptoAmount = __purchasedCryptoAmount,
                networkFee = __networkFee,
                networkFeeFiatCurrency = __networkFeeFiatCurrency,
                quoteResponse = __quoteResponse,
                paymentInstrument = __paymentInstrument,
                availablePaymentMethods = __availablePaymentMethods,
                totalFiatAmountInstantAch = __totalFiatAmountInstantAch
            )
        }

        /**
         * Uses the same checks, key order and exception types as fromBundle, but reads with
         * contains and the handle's get operator. The result type of each read is taken from the
         * declared local. No class loader is set here, and the messages drop fromBundle's trailing
         * full stop. A handle filled by toSavedStateHandle has every required key set to a
         * non-null value, so it passes all of these checks.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderPreviewFragmentArgs {
            val __fiatCurrency : String?
            if (savedStateHandle.contains("fiatCurrency")) {
                // A key set to null passes contains(), so the null check after the read is what
                // rejects it. Example: setting handle["fiatCurrency"] to null yields the
                // "non-null" error, while never setting the key yields the "missing" error.
                __fiatCurrency = savedStateHandle["fiatCurrency"]
                if (__fiatCurrency == null) {
                    throw IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fiatCurrency\" is missing and does not have an android:defaultValue")
            }
            val __cryptoCurrency : String?
            if (savedStateHandle.contains("cryptoCurrency")) {
                __cryptoCurrency = savedStateHandle["cryptoCurrency"]
                if (__cryptoCurrency == null) {
                    throw IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue")
            }
            val __totalFiatAmountRegularAch : BigDecimal?
            if (savedStateHandle.contains("totalFiatAmountRegularAch")) {
                // As in fromBundle, the class test comes before the read. For an unsupported type,
                // the exception is thrown even when the handle holds a usable value.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __totalFiatAmountRegularAch = savedStateHandle["totalFiatAmountRegularAch"]
                    if (__totalFiatAmountRegularAch == null) {
                        throw IllegalArgumentException("Argument \"totalFiatAmountRegularAch\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"totalFiatAmountRegularAch\" is missing and does not have an android:defaultValue")
            }
            val __totalFiatAmountInstantAch : DepositPair?
            if (savedStateHandle.contains("totalFiatAmountInstantAch")) {
                if (Parcelable::class.java.isAssignableFrom(DepositPair::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepositPair::class.java)) {
                    // No null check follows this read. A null stored by toSavedStateHandle for an
                    // absent total comes back as null here, matching the absent-key branch below.
                    __totalFiatAmountInstantAch =
                            savedStateHandle["totalFiatAmountInstantAch"]
                } else {
                    throw UnsupportedOperationException(DepositPair::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Matches the constructor default, as in fromBundle, so an unset key and a stored
                // null give equal results.
                __totalFiatAmountInstantAch = null
            }
            val __purchasedFiatAmount : BigDecimal?
            if (savedStateHandle.contains("purchasedFiatAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __purchasedFiatAmount = savedStateHandle["purchasedFiatAmount"]
                    if (__purchasedFiatAmount == null) {
                        throw IllegalArgumentException("Argument \"purchasedFiatAmount\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchasedFiatAmount\" is missing and does not have an android:defaultValue")
            }
            val __purchasedCryptoAmount : BigDecimal?
            if (savedStateHandle.contains("purchasedCryptoAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __purchasedCryptoAmount = savedStateHandle["purchasedCryptoAmount"]
                    if (__purchasedCryptoAmount == null) {
                        throw IllegalArgumentException("Argument \"purchasedCryptoAmount\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchasedCryptoAmount\" is missing and does not have an android:defaultValue")
            }
            val __networkFee : BigDecimal?
            if (savedStateHandle.contains("networkFee")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __networkFee = savedStateHandle["networkFee"]
                    if (__networkFee == null) {
                        throw IllegalArgumentException("Argument \"networkFee\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"networkFee\" is missing and does not have an android:defaultValue")
            }
            val __networkFeeFiatCurrency : String?
            if (savedStateHandle.contains("networkFeeFiatCurrency")) {
                __networkFeeFiatCurrency = savedStateHandle["networkFeeFiatCurrency"]
                if (__networkFeeFiatCurrency == null) {
                    throw IllegalArgumentException("Argument \"networkFeeFiatCurrency\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"networkFeeFiatCurrency\" is missing and does not have an android:defaultValue")
            }
            val __quoteResponse : QuoteResponse?
            if (savedStateHandle.contains("quoteResponse")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuoteResponse::class.java)) {
                    __quoteResponse = savedStateHandle["quoteResponse"]
                    if (__quoteResponse == null) {
                        throw IllegalArgumentException("Argument \"quoteResponse\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(QuoteResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quoteResponse\" is missing and does not have an android:defaultValue")
            }
            val __paymentInstrument : PaymentInstrument?
            if (savedStateHandle.contains("paymentInstrument")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                    __paymentInstrument = savedStateHandle["paymentInstrument"]
                    if (__paymentInstrument == null) {
                        throw IllegalArgumentException("Argument \"paymentInstrument\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInstrument\" is missing and does not have an android:defaultValue")
            }
            val __availablePaymentMethods : AvailablePaymentMethods?
            if (savedStateHandle.contains("availablePaymentMethods")) {
                if (Parcelable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java) ||
                    Serializable::class.java.isAssignableFrom(AvailablePaymentMethods::class.java)) {
                    __availablePaymentMethods =
                            savedStateHandle["availablePaymentMethods"]
                    if (__availablePaymentMethods == null) {
                        throw IllegalArgumentException("Argument \"availablePaymentMethods\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AvailablePaymentMethods::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availablePaymentMethods\" is missing and does not have an android:defaultValue")
            }
            // The object is built only after all eleven keys have passed their checks, so a partly
            // valid handle never produces a result.
            return OrderPreviewFragmentArgs(
                fiatCurrency = __fiatCurrency,
                cryptoCurrency = __cryptoCurrency,
                totalFiatAmountRegularAch = __totalFiatAmountRegularAch,
                purchasedFiatAmount = __purchasedFiatAmount,
                purchasedCryptoAmount = __purchasedCryptoAmount,
                networkFee = __networkFee,
                networkFeeFiatCurrency = __networkFeeFiatCurrency,
                quoteResponse = __quoteResponse,
                paymentInstrument = __paymentInstrument,
                availablePaymentMethods = __availablePaymentMethods,
                totalFiatAmountInstantAch = __totalFiatAmountInstantAch
            )
        }
    }
}
