package com.pelbenia.kyc.ui.features.status

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.kyc.R

/**
 * The key "garsavexSessionUrl" must match the argument name the destination reads, or the URL is
 * silently dropped.
 */
class VerificationStatusFragmentDirections private constructor() {
  private data class ActionPendingVerification(
    val garsavexSessionUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_pending_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null URL is stored as-is; the receiver must accept a missing session.
        result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
        return result
      }
  }

  companion object {
    fun actionPendingVerification(garsavexSessionUrl: String?): NavDirections =
        ActionPendingVerification(garsavexSessionUrl)
  }
}
