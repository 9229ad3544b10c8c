/*
 * Supplies the action from the email verification screen to account creation as argument-free
 * NavDirections.
 */
package com.pelbenia.registration.ui.features.verifyemail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

class VerifyEmailFragmentDirections private constructor() {
  companion object {
    fun actionCreateAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_create_account)
  }
}
