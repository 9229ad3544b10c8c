/*
 * Builds the navigation directions the sign-in screen hands to the navigation controller. Each
 * companion factory returns either an ActionOnlyNavDirections carrying only an action id, or a
 * private data class that holds typed arguments and packs them into a Bundle whenever arguments is
 * read. The Bundle keys must match the argument names the destination screens read back.
 * Non-primitive values are stored as Parcelable or Serializable, depending on which interface
 * their declared class implements.
 */
package com.pelbenia.registration.ui.features.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.R
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.pelbenia.registration.ui.features.updateapp.UpdateAppFlow
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories.
 */
class SignInFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions with equal arguments compare equal, and the
   * getter below builds a fresh Bundle on every read.
   */
  private data class ActionTwoFactorVerification(
    public val authType: TwoFactorAuthType,
    public val email: String,
    public val handler: ConfirmTwoFactorActionHandler,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_two_factor_verification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object. Parcelable is
        // preferred when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        } else {
          // Because this is thrown inside the getter, an unsupported type fails only when
          // arguments is read during navigation, not when the directions object is built.
          throw UnsupportedOperationException(TwoFactorAuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("email", this.email)
        // The handler object itself goes into the Bundle, so any state it holds travels with it,
        // such as the credentials kept by SignInTwoFactorHandler.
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

  private data class ActionUpdateApp(
    public val forceUpdate: Boolean,
    public val flow: UpdateAppFlow,
    public val emailToVerify: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_update_app

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Primitives need no interface check and are stored directly.
        result.putBoolean("forceUpdate", this.forceUpdate)
        if (Parcelable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateAppFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so a missing emailToVerify is stored under the key as an
        // explicit null rather than left out.
        result.putString("emailToVerify", this.emailToVerify)
        return result
      }
  }

  public companion object {
    /**
     * These actions take no arguments, so an ActionOnlyNavDirections with an empty Bundle is
     * enough.
     */
    public fun actionForgotPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgot_password)

    public fun actionCreateAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_create_account)

    /**
     * The return type is the NavDirections interface, which keeps the private argument class
     * hidden from callers.
     */
    public fun actionTwoFactorVerification(
      authType: TwoFactorAuthType,
      email: String,
      handler: ConfirmTwoFactorActionHandler,
    ): NavDirections = ActionTwoFactorVerification(authType, email, handler)

    public fun actionUpdateApp(
      forceUpdate: Boolean,
      flow: UpdateAppFlow,
      emailToVerify: String?,
    ): NavDirections = ActionUpdateApp(forceUpdate, flow, emailToVerify)
  }
}
