/*
 * Offers a single navigation action, actionAddCard, which wraps an AddCardFlow in a NavDirections
 * with action id R.id.actionAddCard. Its arguments bundle stores the flow under "flow", using the
 * same Parcelable-then-Serializable choice that PaymentMethodFragmentArgs.fromBundle reads back at
 * the destination.
 */
package com.pelbenia.exchange.ui.features.buy.paymentmethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R
import com.pelbenia.exchange.data.enums.AddCardFlow
import java.io.Serializable

class PaymentMethodFragmentDirections private constructor() {
  private data class ActionAddCard(
    val flow: AddCardFlow
  ) : NavDirections {
    override val actionId: Int = R.id.actionAddCard

    /**
     * The getter builds a new Bundle on each access rather than caching one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  companion object {
    fun actionAddCard(flow: AddCardFlow): NavDirections = ActionAddCard(flow)
  }
}
