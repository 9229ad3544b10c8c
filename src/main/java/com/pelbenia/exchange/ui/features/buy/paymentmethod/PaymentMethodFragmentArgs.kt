/*
 * Carries the one required AddCardFlow argument for the payment-method screen, moving it to and
 * from a Bundle or SavedStateHandle under the key "flow". The write paths choose Parcelable or
 * Serializable storage from the interfaces AddCardFlow implements, checking Parcelable first. The
 * read paths accept either interface and cast the value back. They throw IllegalArgumentException
 * when the key is absent or holds null, because the argument has no default.
 */
package com.pelbenia.exchange.ui.features.buy.paymentmethod

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.enums.AddCardFlow
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PaymentMethodFragmentArgs(
  val flow: AddCardFlow
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the instance, so every call takes the same branch; if
    // AddCardFlow implemented both interfaces, Parcelable would win.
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

  /**
   * Same branch order as toBundle. The key must stay "flow" so that fromSavedStateHandle finds it.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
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
    fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
      // Gives the bundle this class's loader before reading, so a Parcelable value can be rebuilt
      // from app classes.
      bundle.setClassLoader(PaymentMethodFragmentArgs::class.java.classLoader)
      val __flow : AddCardFlow?
      if (bundle.containsKey("flow")) {
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          // The nullable cast lets a stored null through to the explicit check below, while a
          // value of another type fails here with ClassCastException.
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
      return PaymentMethodFragmentArgs(__flow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentMethodFragmentArgs {
      val __flow : AddCardFlow?
      if (savedStateHandle.contains("flow")) {
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          __flow = savedStateHandle.get<AddCardFlow?>("flow")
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
      return PaymentMethodFragmentArgs(__flow)
    }
  }
}
