/*
 * Builds the navigation action from this screen to sell details: actionSellDetails wraps the id in
 * ActionSellDetails, which pairs the action id with a bundle holding it under "exchangeId".
 */
package com.pelbenia.exchange.ui.features.sell.processing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R

class WithdrawalProcessingFragmentDirections private constructor() {
  private data class ActionSellDetails(
    public val exchangeId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionSellDetails

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("exchangeId", this.exchangeId)
        return result
      }
  }

  public companion object {
    public fun actionSellDetails(exchangeId: String): NavDirections = ActionSellDetails(exchangeId)
  }
}
