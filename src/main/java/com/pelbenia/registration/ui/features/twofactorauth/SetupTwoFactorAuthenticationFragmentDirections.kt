/*
 * Builds the navigation directions used to leave the two-factor setup screen. Each direction pairs
 * a destination action id with an argument Bundle. The companion functions are the only way to get
 * one. Actions that carry arguments use a private data class, and that class packs its fields into
 * a fresh Bundle each time arguments is read. Actions with no arguments use
 * ActionOnlyNavDirections, whose Bundle is empty.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.network.twofactorauth.response.TwoFactorSettingsResponse
import com.pelbenia.registration.R
import java.io.Serializable

class SetupTwoFactorAuthenticationFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal data compare equal.
   */
  private data class ActionUserAuthentication(
    val data: Bundle? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_user_authentication

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Bundle implements Parcelable, so this branch is the one taken. A null data is stored as
        // a null entry under the key "data".
        if (Parcelable::class.java.isAssignableFrom(
            Bundle::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        return result
      }
  }

  private data class ActionSettings(
    val settings: TwoFactorSettingsResponse
  ) : NavDirections {
    override val actionId: Int = R.id.action_settings

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch depends on the supertypes of TwoFactorSettingsResponse. If it has neither
        // supertype, the failure comes when arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(
            TwoFactorSettingsResponse::class.java)) {
          result.putParcelable("settings", this.settings as Parcelable)
        } else if (
            Serializable::class.java.isAssignableFrom(TwoFactorSettingsResponse::class.java)) {
          result.putSerializable("settings", this.settings as Serializable)
        } else {
          throw UnsupportedOperationException(TwoFactorSettingsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSetupAuthApp(
    val updateCode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_setup_auth_app

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null updateCode still adds the key, with a null value.
        result.putString("updateCode", this.updateCode)
        return result
      }
  }

  companion object {
    fun actionUserAuthentication(data: Bundle? = null): NavDirections =
        ActionUserAuthentication(data)

    fun actionSettings(settings: TwoFactorSettingsResponse): NavDirections =
        ActionSettings(settings)

    fun actionBackupCodes(): NavDirections = ActionOnlyNavDirections(R.id.action_backup_codes)

    fun actionSetupEmailAuth(): NavDirections = ActionOnlyNavDirections(R.id.action_setup_email_auth)

    fun actionSetupAuthApp(updateCode: String? = null): NavDirections = ActionSetupAuthApp(updateCode)

    fun actionChangeToTotpAuth(): NavDirections =
        ActionOnlyNavDirections(R.id.action_change_to_totp_auth)

    fun actionDisableAuth(): NavDirections = ActionOnlyNavDirections(R.id.action_disable_auth)
  }
}
