/*
 * Builds the navigation action that leads from the add-card screen to billing address, carrying a
 * card token and an AddCardFlow. The outer class cannot be instantiated, so the only entry point
 * is the companion factory.
 */
package com.pelbenia.exchange.ui.features.buy.addcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import java.io.Serializable

class AddCardFragmentDirections private constructor() {
  private data class ActionBillingAddress(
    val cardToken: String,
    val flow: AddCardFlow
  ) : NavDirections {
    override val actionId: Int = R.id.actionBillingAddress

    /**
     * Each read of arguments builds a new Bundle from the two stored values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardToken", this.cardToken)
        // The check is on the declared type, so the same branch runs for every flow value. An enum
        // would take the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCardFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          // Neither interface means the flow cannot go into a Bundle, so reading arguments fails
          // here rather than when the action is created.
          throw UnsupportedOperationException(AddCardFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionBillingAddress(cardToken: String, flow: AddCardFlow): NavDirections =
        ActionBillingAddress(cardToken, flow)
  }
}
