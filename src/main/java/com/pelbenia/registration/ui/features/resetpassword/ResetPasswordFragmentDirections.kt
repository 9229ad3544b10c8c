/*
 * Builds the navigation actions that leave the reset-password screen. One goes to sign-in with no
 * arguments, and one goes to two-factor verification carrying the auth type, the email and a
 * handler. The private class can only be reached through the companion factory functions, so
 * callers only see a NavDirections. Its argument bundle is built anew on each read of arguments.
 */
package com.pelbenia.registration.ui.features.resetpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.R
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import java.io.Serializable

class ResetPasswordFragmentDirections private constructor() {
  private data class ActionTwoFactorVerification(
    val authType: TwoFactorAuthType,
    val email: String,
    val handler: ConfirmTwoFactorActionHandler
  ) : NavDirections {
    override val actionId: Int = R.id.action_two_factor_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so every instance takes
        // the same branch; Parcelable is tried first, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        } else {
          throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("email", this.email)
        // The handler goes through the same check under the key "handler", so the receiving screen
        // must read it back under that key with a matching type.
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Sign-in needs no arguments, so a bare action id is enough.
     */
    fun actionSignIn(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_in)

    fun actionTwoFactorVerification(
      authType: TwoFactorAuthType,
      email: String,
      handler: ConfirmTwoFactorActionHandler
    ): NavDirections = ActionTwoFactorVerification(authType, email, handler)
  }
}
