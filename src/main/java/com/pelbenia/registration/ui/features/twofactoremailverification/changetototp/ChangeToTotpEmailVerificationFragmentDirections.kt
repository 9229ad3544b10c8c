/*
 * Builds the navigation action from this email-verification screen to authenticator-app setup,
 * packing the update code into the argument bundle.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.changetototp

import android.os.Bundle

import androidx.navigation.NavDirections

import com.pelbenia.registration.R

class ChangeToTotpEmailVerificationFragmentDirections private constructor() {
  private data class ActionSetupAuthApp(
    val updateCode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_setup_auth_app

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the destination's argument name; a null code is stored as a null
        // entry, not left out.
        result.putString("updateCode", this.updateCode)
        return result
      }
  }

  companion object {
    fun actionSetupAuthApp(updateCode: String? = null): NavDirections = ActionSetupAuthApp(updateCode)
  }
}
