/*
 * Holds the buy-input screen's navigation arguments: a required BuyScreenType and two optional
 * strings. The class converts them to and from a Bundle and a SavedStateHandle. The write methods
 * and the read methods must use the same three keys: "screenType",
 * "targetDestinationCryptoCurrency" and "paymentInstrumentId". screenType is stored as a
 * Parcelable when its type implements Parcelable, and otherwise as a Serializable. Reading it back
 * throws IllegalArgumentException when the key is absent or holds null, so every caller must
 * supply a screen type.
 */
package com.pelbenia.exchange.ui.features.buy.input

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.enums.BuyScreenType
import java.io.Serializable

/**
 * The optional strings default to null: no preselected currency, no preselected instrument.
 */
data class BuyInputFragmentArgs(val screenType: BuyScreenType, val targetDestinationCryptoCurrency: String? = null, val paymentInstrumentId: String? = null):
    NavArgs {
    /**
     * Pairs with fromBundle. The keys written here are the keys fromBundle reads, so renaming one
     * on only one side breaks the round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable. A Kotlin enum implements Serializable through java.lang.Enum, so an enum
        // takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(BuyScreenType::class.java)) {
            result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BuyScreenType::class.java)) {
            result.putSerializable("screenType", this.screenType as Serializable)
        } else {
            // This is reached only when the type implements neither interface, which would make
            // the bundle unable to carry the value.
            throw UnsupportedOperationException(BuyScreenType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString also stores a null value, so the key is present even when no currency was
        // chosen, and fromBundle then reads back null.
        result.putString("targetDestinationCryptoCurrency", this.targetDestinationCryptoCurrency)
        result.putString("paymentInstrumentId", this.paymentInstrumentId)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same keys and the same
     * Parcelable-before-Serializable order.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BuyScreenType::class.java)) {
            result.set("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BuyScreenType::class.java)) {
            result.set("screenType", this.screenType as Serializable)
        } else {
            throw UnsupportedOperationException(BuyScreenType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null value is stored under the key rather than leaving the key out, which matches what
        // toBundle does.
        result.set("targetDestinationCryptoCurrency", this.targetDestinationCryptoCurrency)
        result.set("paymentInstrumentId", this.paymentInstrumentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyInputFragmentArgs {
            // Sets the bundle's class loader so that a Parcelable or Serializable value is
            // unmarshalled with this app's classes before it is cast.
            bundle.classLoader = BuyInputFragmentArgs::class.java.classLoader
            val __screenType : BuyScreenType?
            if (bundle.containsKey("screenType")) {
                if (Parcelable::class.java.isAssignableFrom(BuyScreenType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BuyScreenType::class.java) ) {
                    // If the key holds a value of a different class, this cast throws
                    // ClassCastException rather than returning null.
                    __screenType = bundle.get("screenType") as BuyScreenType?
                } else {
                    throw UnsupportedOperationException(BuyScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported here, separately from the
                // missing-key case below.
                if (__screenType == null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            // A missing key and a key holding null both give null.
            return BuyInputFragmentArgs(__screenType, if(bundle.containsKey("targetDestinationCryptoCurrency")) bundle.getString("targetDestinationCryptoCurrency") else null, if(bundle.containsKey("paymentInstrumentId")) bundle.getString("paymentInstrumentId") else null)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            BuyInputFragmentArgs {
            // The generic get on the SavedStateHandle infers its type from this declaration; a
            // wrong stored type fails when the value is used.
            val __screenType : BuyScreenType?
            if (savedStateHandle.contains("screenType")) {
                if (Parcelable::class.java.isAssignableFrom(BuyScreenType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BuyScreenType::class.java) ) {
                    __screenType = savedStateHandle["screenType"]
                } else {
                    throw UnsupportedOperationException(BuyScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screenType == null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            // As with the bundle, an absent optional key and a stored null both give null.
            return BuyInputFragmentArgs(__screenType, if(savedStateHandle.contains("targetDestinationCryptoCurrency")) savedStateHandle["targetDestinationCryptoCurrency"] else null, if(savedStateHandle.contains("paymentInstrumentId")) savedStateHandle["paymentInstrumentId"] else null )
        }
    }
}
