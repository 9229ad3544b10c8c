/*
 * Supplies the navigation action from the pending verification screen to verification status.
 * actionVerificationStatus is the only way to build it, because the constructor is private and the
 * action class is hidden.
 */
package com.pelbenia.kyc.ui.features.pendingverification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.kyc.R

class PendingVerificationFragmentDirections private constructor() {
  private data class ActionVerificationStatus(
    val success: Boolean,
    val garsavexSessionUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.actionVerificationStatus

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("success", this.success)
        result.putString("garsavexSessionUrl", this.garsavexSessionUrl)
        return result
    }
  }

  companion object {
    fun actionVerificationStatus(success: Boolean, garsavexSessionUrl: String?): NavDirections =
        ActionVerificationStatus(success, garsavexSessionUrl)
  }
}
