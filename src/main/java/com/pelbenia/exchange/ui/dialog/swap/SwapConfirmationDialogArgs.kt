/*
 * Holds the six arguments passed to this package's swap confirmation dialog and converts them to
 * and from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write every field
 * under a key equal to its property name, and fromBundle and fromSavedStateHandle read those same
 * keys back, so a key renamed in one method must be renamed in its partner. Each non-String value
 * is stored as Parcelable if its class implements Parcelable, otherwise as Serializable, and any
 * other class makes the call throw UnsupportedOperationException. The readers reject an absent key
 * or a null value with IllegalArgumentException, checking keys in declaration order.
 */
package com.pelbenia.exchange.ui.dialog.swap

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pelbenia.exchange.data.model.AmountData
import com.pelbenia.exchange.data.model.FeeAmountData
import java.io.Serializable
import java.math.BigDecimal

/**
 * All six properties are non-null, so every reader below must find each key present with a
 * non-null value. Because this is a data class, two instances are equal when all six values are
 * equal under their own equals, which for BigDecimal also compares scale.
 */
data class SwapConfirmationDialogArgs(
  val requestKey: String,
  val toAmount: AmountData,
  val fromAmount: AmountData,
  val rateAmount: BigDecimal,
  val sendingFeeAmount: FeeAmountData,
  val receivingFeeAmount: FeeAmountData
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, with one entry per property and nothing else; fromBundle
   * is the matching reader.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // A String needs no type test, so requestKey is written directly; a null cannot reach here
    // because the property is non-null.
    result.putString("requestKey", this.requestKey)
    // The Parcelable test runs first, so a class implementing both Parcelable and Serializable is
    // stored as Parcelable. The test looks at the declared class, not at the runtime class of the
    // value.
    if (Parcelable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.putParcelable("toAmount", this.toAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.putSerializable("toAmount", this.toAmount as Serializable)
    } else {
      // Reached only when AmountData implements neither interface. In that case, toBundle fails
      // here before any later field is written.
      throw UnsupportedOperationException("${AmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same rule as toAmount and the same class test, so both amounts are always stored the same
    // way.
    if (Parcelable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.putParcelable("fromAmount", this.fromAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.putSerializable("fromAmount", this.fromAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${AmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // java.math.BigDecimal implements Serializable but not Parcelable, so this test is false and
    // rateAmount goes through putSerializable. For example, a rate of 1.25 is stored as a
    // serialized BigDecimal under "rateAmount", and fromBundle later casts it back.
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putParcelable("rateAmount", this.rateAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putSerializable("rateAmount", this.rateAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // sendingFeeAmount and receivingFeeAmount share the FeeAmountData class, so these two blocks
    // always choose the same branch.
    if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.putParcelable("sendingFeeAmount", this.sendingFeeAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.putSerializable("sendingFeeAmount", this.sendingFeeAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${FeeAmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // Last entry written; its key must match the one fromBundle reads for receivingFeeAmount.
    if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.putParcelable("receivingFeeAmount", this.receivingFeeAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.putSerializable("receivingFeeAmount", this.receivingFeeAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${FeeAmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // The Bundle holds the six keys requestKey, toAmount, fromAmount, rateAmount, sendingFeeAmount
    // and receivingFeeAmount.
    return result
  }

  /**
   * Mirrors toBundle but fills a new SavedStateHandle through set, using the same keys and the
   * same Parcelable-before-Serializable choice. fromSavedStateHandle reads the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requestKey", this.requestKey)
    // The cast to Parcelable or Serializable only fixes the static type passed to set. The stored
    // object is still the property's own instance.
    if (Parcelable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.set("toAmount", this.toAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.set("toAmount", this.toAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${AmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.set("fromAmount", this.fromAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
      result.set("fromAmount", this.fromAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${AmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // As in toBundle, BigDecimal takes the Serializable branch, so rateAmount is set as a
    // Serializable value.
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.set("rateAmount", this.rateAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.set("rateAmount", this.rateAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${BigDecimal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.set("sendingFeeAmount", this.sendingFeeAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.set("sendingFeeAmount", this.sendingFeeAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${FeeAmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // If FeeAmountData implements neither interface, the sendingFeeAmount block has already thrown
    // before this point.
    if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.set("receivingFeeAmount", this.receivingFeeAmount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
      result.set("receivingFeeAmount", this.receivingFeeAmount as Serializable)
    } else {
      throw UnsupportedOperationException("${FeeAmountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // The handle contains exactly the six property keys.
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwapConfirmationDialogArgs {
      // Parcelable values are unmarshalled with the Bundle's class loader. Setting it to this
      // class's loader lets the app's own model classes be found when their entries are read.
      bundle.setClassLoader(SwapConfirmationDialogArgs::class.java.classLoader)
      // Each property is read into a nullable local, checked for null, and then smart-cast to
      // non-null for the constructor call.
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        // A key present with a null value gets a message saying null was passed, while a missing
        // key gets the message below. The two cases are told apart only so the error names the
        // right cause.
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Keys are checked in declaration order, so when several are missing, only the first one,
        // starting with requestKey, is reported.
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __toAmount : AmountData?
      if (bundle.containsKey("toAmount")) {
        // The reader accepts either interface because bundle.get returns the stored object
        // whatever way it was put. The type test only guards against a class that implements
        // neither.
        if (Parcelable::class.java.isAssignableFrom(AmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
          // The cast to AmountData? passes a null through and throws ClassCastException if the key
          // holds an object of another type.
          __toAmount = bundle.get("toAmount") as AmountData?
        } else {
          throw UnsupportedOperationException(AmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null here came from an explicit null entry, since the key was confirmed present above.
        if (__toAmount == null) {
          throw IllegalArgumentException("Argument \"toAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toAmount\" is missing and does not have an android:defaultValue")
      }
      val __fromAmount : AmountData?
      if (bundle.containsKey("fromAmount")) {
        if (Parcelable::class.java.isAssignableFrom(AmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
          __fromAmount = bundle.get("fromAmount") as AmountData?
        } else {
          throw UnsupportedOperationException(AmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fromAmount == null) {
          throw IllegalArgumentException("Argument \"fromAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromAmount\" is missing and does not have an android:defaultValue")
      }
      val __rateAmount : BigDecimal?
      if (bundle.containsKey("rateAmount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // For rateAmount, bundle.get returns the deserialized BigDecimal, with the value and
          // scale it had when written, and the cast restores its type.
          __rateAmount = bundle.get("rateAmount") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rateAmount == null) {
          throw IllegalArgumentException("Argument \"rateAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rateAmount\" is missing and does not have an android:defaultValue")
      }
      val __sendingFeeAmount : FeeAmountData?
      if (bundle.containsKey("sendingFeeAmount")) {
        if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
          __sendingFeeAmount = bundle.get("sendingFeeAmount") as FeeAmountData?
        } else {
          throw UnsupportedOperationException(FeeAmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sendingFeeAmount == null) {
          throw IllegalArgumentException("Argument \"sendingFeeAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sendingFeeAmount\" is missing and does not have an android:defaultValue")
      }
      // Last field read. It passes the same presence, type and null checks as sendingFeeAmount,
      // since both use FeeAmountData.
      val __receivingFeeAmount : FeeAmountData?
      if (bundle.containsKey("receivingFeeAmount")) {
        if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
          __receivingFeeAmount = bundle.get("receivingFeeAmount") as FeeAmountData?
        } else {
          throw UnsupportedOperationException(FeeAmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__receivingFeeAmount == null) {
          throw IllegalArgumentException("Argument \"receivingFeeAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receivingFeeAmount\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all six checks pass, so every argument here is non-null.
      return SwapConfirmationDialogArgs(__requestKey, __toAmount, __fromAmount, __rateAmount,
          __sendingFeeAmount, __receivingFeeAmount)
    }

    /**
     * Same checks and error messages as fromBundle, except that these messages carry no trailing
     * period. There is no class loader step, because SavedStateHandle is read through contains and
     * get rather than a Bundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapConfirmationDialogArgs {
      // SavedStateHandle.contains is true for a key set to null, so the null check below still
      // matters.
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        // The indexed get takes its value type from the declared String? of the local.
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __toAmount : AmountData?
      if (savedStateHandle.contains("toAmount")) {
        // This type test does not change how the value is read. It only throws when the declared
        // class implements neither interface, matching the writer's rule.
        if (Parcelable::class.java.isAssignableFrom(AmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
          // The handle returns the stored object as is, with no Bundle unmarshalling involved, so
          // toSavedStateHandle followed by this reader hands back the same instances.
          __toAmount = savedStateHandle["toAmount"]
        } else {
          throw UnsupportedOperationException(AmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__toAmount == null) {
          throw IllegalArgumentException("Argument \"toAmount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toAmount\" is missing and does not have an android:defaultValue")
      }
      val __fromAmount : AmountData?
      if (savedStateHandle.contains("fromAmount")) {
        if (Parcelable::class.java.isAssignableFrom(AmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(AmountData::class.java)) {
          __fromAmount = savedStateHandle["fromAmount"]
        } else {
          throw UnsupportedOperationException(AmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fromAmount == null) {
          throw IllegalArgumentException("Argument \"fromAmount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromAmount\" is missing and does not have an android:defaultValue")
      }
      val __rateAmount : BigDecimal?
      if (savedStateHandle.contains("rateAmount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // rateAmount comes back as the BigDecimal stored by toSavedStateHandle, through the
          // Serializable branch of the writer.
          __rateAmount = savedStateHandle["rateAmount"]
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rateAmount == null) {
          throw IllegalArgumentException("Argument \"rateAmount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rateAmount\" is missing and does not have an android:defaultValue")
      }
      val __sendingFeeAmount : FeeAmountData?
      if (savedStateHandle.contains("sendingFeeAmount")) {
        if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
          __sendingFeeAmount = savedStateHandle["sendingFeeAmount"]
        } else {
          throw UnsupportedOperationException(FeeAmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sendingFeeAmount == null) {
          throw IllegalArgumentException("Argument \"sendingFeeAmount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sendingFeeAmount\" is missing and does not have an android:defaultValue")
      }
      val __receivingFeeAmount : FeeAmountData?
      if (savedStateHandle.contains("receivingFeeAmount")) {
        if (Parcelable::class.java.isAssignableFrom(FeeAmountData::class.java) ||
            Serializable::class.java.isAssignableFrom(FeeAmountData::class.java)) {
          __receivingFeeAmount = savedStateHandle["receivingFeeAmount"]
        } else {
          throw UnsupportedOperationException(FeeAmountData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A receivingFeeAmount key present with a null value ends here, after all five earlier
        // fields were read successfully.
        if (__receivingFeeAmount == null) {
          throw IllegalArgumentException("Argument \"receivingFeeAmount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receivingFeeAmount\" is missing and does not have an android:defaultValue")
      }
      // Builds the same data class as fromBundle, so both readers yield equal results for the same
      // six values.
      return SwapConfirmationDialogArgs(__requestKey, __toAmount, __fromAmount, __rateAmount,
          __sendingFeeAmount, __receivingFeeAmount)
    }
  }
}
