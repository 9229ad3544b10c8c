/*
 * Provides the navigation action to two-factor setup as argument-free directions.
 */
package com.pelbenia.registration.ui.features.twofactoremailverification.disable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

/**
 * The constructor is private, so directions come only from the companion.
 */
class DisableTwoFactorEmailVerificationFragmentDirections private constructor() {
  companion object {
    fun actionSetupTwoFactor(): NavDirections = ActionOnlyNavDirections(R.id.action_setup_two_factor)
  }
}
