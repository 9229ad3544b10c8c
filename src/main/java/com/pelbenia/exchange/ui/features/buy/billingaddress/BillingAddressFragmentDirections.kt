/*
 * Builds the navigation actions that leave the billing address screen: one to country selection
 * carrying a request key, and one to payment method carrying an AddCardFlow. The constructor and
 * both action classes are private, so callers get these only as NavDirections from the two
 * companion functions, and navigation reads actionId and arguments from them.
 */
package com.pelbenia.exchange.ui.features.buy.billingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import java.io.Serializable

public class BillingAddressFragmentDirections private constructor() {
  private data class ActionCountrySelection(
    val requestKey: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionCountrySelection

    /**
     * A new Bundle is built on each read and holds only the request key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  private data class ActionPaymentMethod(
    val flow: AddCardFlow
  ) : NavDirections {
    public override val actionId: Int = R.id.actionPaymentMethod

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable. A type that is neither throws only when the
        // arguments are read, not when the action is created.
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
  }

  public companion object {
    public fun actionCountrySelection(requestKey: String): NavDirections =
        ActionCountrySelection(requestKey)

    public fun actionPaymentMethod(flow: AddCardFlow): NavDirections = ActionPaymentMethod(flow)
  }
}
