/*
 * Builds the navigation actions that leave the forgot-password screen: one to sign-in with no
 * arguments, and one that carries the email.
 */
package com.pelbenia.registration.ui.features.forgotpassword

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

class ForgotPasswordFragmentDirections private constructor() {
  private data class ActionResetEmailSent(
    public val email: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_reset_email_sent

    /**
     * A new Bundle is built on each read, and the value is stored under the key "email".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionSignIn(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_in)

    public fun actionResetEmailSent(email: String): NavDirections = ActionResetEmailSent(email)
  }
}
