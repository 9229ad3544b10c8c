/*
 * Builds the navigation step from payment processing to the buy details screen: actionBuyDetails
 * wraps an exchange id and the isInstantAch flag in a NavDirections that carries the action id
 * R.id.actionBuyDetails and those two values as arguments.
 */
package com.pelbenia.exchange.ui.features.buy.processing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.exchange.R

class PaymentProcessingFragmentDirections private constructor() {
    private data class ActionBuyDetails(
        val exchangeId: String,
        val isInstantAch: Boolean
    ) : NavDirections {
        override val actionId = R.id.actionBuyDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("exchangeId", this.exchangeId)
                result.putBoolean("isInstantAch", this.isInstantAch)
                return result
            }
    }

    companion object {
        fun actionBuyDetails(
            exchangeId: String,
            isInstantAch: Boolean
        ): NavDirections = ActionBuyDetails(exchangeId, isInstantAch)
    }
}
