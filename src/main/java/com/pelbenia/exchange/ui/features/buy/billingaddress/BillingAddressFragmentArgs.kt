/*
 * Carries the two arguments of the billing address screen, a card token string and an AddCardFlow,
 * and moves them into and out of a Bundle or a SavedStateHandle under the keys "cardToken" and
 * "flow". toBundle and toSavedStateHandle write both keys, and fromBundle and fromSavedStateHandle
 * read them back into a new object, so the key names must match on both sides. Reading throws
 * IllegalArgumentException when either key is absent or holds null. Every path throws
 * UnsupportedOperationException when AddCardFlow is neither Parcelable nor Serializable.
 */
package com.pelbenia.exchange.ui.features.buy.billingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.enums.AddCardFlow
import java.io.Serializable

data class BillingAddressFragmentArgs(
  val cardToken: String,
  val flow: AddCardFlow
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardToken", this.cardToken)
    // Parcelable is checked first, so a type that is both is stored as Parcelable; a plain enum
    // takes the Serializable branch because every Java enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
      result.putParcelable("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
      result.putSerializable("flow", this.flow as Serializable)
    } else {
      throw UnsupportedOperationException(AddCardFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardToken", this.cardToken)
    if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
      // Repeats the toBundle type test, so "flow" goes into the handle only as a Parcelable or
      // Serializable, kinds a SavedStateHandle can save with the rest of the state.
      result.set("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
      result.set("flow", this.flow as Serializable)
    } else {
      throw UnsupportedOperationException(AddCardFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BillingAddressFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable "flow" value
      // can be rebuilt with this app's classes.
      bundle.classLoader = BillingAddressFragmentArgs::class.java.classLoader
      val __cardToken : String?
      if (bundle.containsKey("cardToken")) {
        __cardToken = bundle.getString("cardToken")
        if (__cardToken == null) {
          throw IllegalArgumentException("Argument \"cardToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardToken\" is missing and does not have an android:defaultValue")
      }
      val __flow : AddCardFlow?
      if (bundle.containsKey("flow")) {
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          // A value of another type stored under "flow" fails on this cast with a
          // ClassCastException before the null check below is reached.
          __flow = bundle.get("flow") as AddCardFlow?
        } else {
          throw UnsupportedOperationException(AddCardFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return BillingAddressFragmentArgs(__cardToken, __flow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillingAddressFragmentArgs {
      val __cardToken : String?
      if (savedStateHandle.contains("cardToken")) {
        __cardToken = savedStateHandle["cardToken"]
        if (__cardToken == null) {
          throw IllegalArgumentException("Argument \"cardToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardToken\" is missing and does not have an android:defaultValue")
      }
      val __flow : AddCardFlow?
      if (savedStateHandle.contains("flow")) {
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          // The type argument AddCardFlow? is inferred from the declared variable, so no cast is
          // written here, unlike in fromBundle.
          __flow = savedStateHandle["flow"]
        } else {
          throw UnsupportedOperationException(AddCardFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return BillingAddressFragmentArgs(__cardToken, __flow)
    }
  }
}
