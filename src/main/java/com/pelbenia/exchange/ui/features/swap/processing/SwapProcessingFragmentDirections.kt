/*
 * Builds the navigation action to swap details. It wraps an exchange id in a NavDirections whose
 * actionId is R.id.actionSwapDetails.
 */
package com.pelbenia.exchange.ui.features.swap.processing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R

public class SwapProcessingFragmentDirections private constructor() {
  private data class ActionSwapDetails(
    public val exchangeId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionSwapDetails

    /**
     * Makes a new Bundle on each read, with the id under "exchangeId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("exchangeId", this.exchangeId)
        return result
      }
  }

  public companion object {
    public fun actionSwapDetails(exchangeId: String): NavDirections = ActionSwapDetails(exchangeId)
  }
}
