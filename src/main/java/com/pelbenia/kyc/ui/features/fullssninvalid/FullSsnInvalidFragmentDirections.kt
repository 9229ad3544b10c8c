package com.pelbenia.kyc.ui.features.fullssninvalid

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.kyc.R

class FullSsnInvalidFragmentDirections private constructor() {
  /**
   * garsavexSessionUrl may be null. putString still writes the key, so the destination sees it
   * present with a null value.
   */
  private data class ActionPendingVerification(
    val garsavexSessionUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_pending_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
        return result
      }
  }

  companion object {
    fun actionPendingVerification(garsavexSessionUrl: String?): NavDirections =
        ActionPendingVerification(garsavexSessionUrl)
  }
}
