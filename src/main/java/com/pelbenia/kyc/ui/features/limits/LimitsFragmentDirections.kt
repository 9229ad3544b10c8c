/*
 * Builds the navigation action from the limits screen to the pending-verification destination,
 * passing the optional session URL as its only argument.
 */
package com.pelbenia.kyc.ui.features.limits

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.kyc.R

class LimitsFragmentDirections private constructor() {
  private data class ActionPendingVerification(
    val garsavexSessionUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_pending_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null URL is still stored, so the destination sees the key present with a null value.
        result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
        return result
      }
  }

  companion object {
    fun actionPendingVerification(garsavexSessionUrl: String?): NavDirections =
        ActionPendingVerification(garsavexSessionUrl)
  }
}
