/*
 * Builds the navigation requests the create-account screen can issue: verify email, sign in and
 * update app. Callers use the companion factory functions, which wrap the arguments in private
 * data classes whose arguments getter packs a fresh Bundle under fixed keys.
 */
package com.pelbenia.registration.ui.features.createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R
import com.pelbenia.registration.ui.features.updateapp.UpdateAppFlow
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and only its companion functions
 * are called.
 */
class CreateAccountFragmentDirections private constructor() {
  private data class ActionVerifyEmail(
    val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_verify_email

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "email" must match the argument name that the verify-email destination reads.
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionUpdateApp(
    val forceUpdate: Boolean,
    val flow: UpdateAppFlow,
    val emailToVerify: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_update_app

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("forceUpdate", this.forceUpdate)
        // The flow type is checked by reflection each time the Bundle is built, and putParcelable
        // is tried before putSerializable; a type that implements neither makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateAppFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException("${UpdateAppFlow::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null emailToVerify is stored as a null string under its key rather than left out.
        result.putString("emailToVerify", this.emailToVerify)
        return result
      }
  }

  public companion object {
    public fun actionVerifyEmail(email: String): NavDirections = ActionVerifyEmail(email)

    public fun actionSignIn(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_in)

    public fun actionUpdateApp(
      forceUpdate: Boolean,
      flow: UpdateAppFlow,
      emailToVerify: String?,
    ): NavDirections = ActionUpdateApp(forceUpdate, flow, emailToVerify)
  }
}
