/*
 * Builds the navigation actions that leave the two-factor confirmation screen. They come from the
 * companion's factory functions, since the private constructor blocks instances. Only the
 * backup-code action carries an argument, the handler, which it stores under the "handler" key;
 * the other two actions send only their action id.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R
import java.io.Serializable

class ConfirmTwoFactorActionFragmentDirections private constructor() {
  /**
   * Equality comes from the data class and depends only on handler.
   */
  private data class ActionTotpBackupCode(
    public val handler: ConfirmTwoFactorActionHandler
  ) : NavDirections {
    public override val actionId: Int = R.id.action_totp_backup_code

    /**
     * Creates a new Bundle on each read. The "handler" key and the Parcelable-then-Serializable
     * order match how ConfirmTwoFactorActionFragmentArgs stores the handler.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTwoFactorActionHandler::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ConfirmTwoFactorActionHandler::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionTotpBackupCode(handler: ConfirmTwoFactorActionHandler): NavDirections =
        ActionTotpBackupCode(handler)

    /**
     * The two actions built with ActionOnlyNavDirections pass no arguments, so the destinations
     * they lead to get none from here.
     */
    public fun actionBackToEntryPoint(): NavDirections =
        ActionOnlyNavDirections(R.id.action_back_to_entry_point)

    public fun actionAccountDisabled(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_disabled)
  }
}
