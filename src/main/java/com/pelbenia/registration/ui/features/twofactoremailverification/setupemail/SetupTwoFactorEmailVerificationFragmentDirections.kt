/*
 * Provides the setup screen's navigation direction. The private constructor leaves only the
 * companion factory, which wraps one action id with no arguments.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.setupemail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

class SetupTwoFactorEmailVerificationFragmentDirections private constructor() {
  companion object {
    fun actionSetupTwoFactor(): NavDirections = ActionOnlyNavDirections(R.id.action_setup_two_factor)
  }
}
