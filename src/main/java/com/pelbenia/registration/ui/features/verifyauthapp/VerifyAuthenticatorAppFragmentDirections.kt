/*
 * Gives this screen one argument-free navigation action to the backup-codes destination; the
 * private constructor leaves only the companion factory usable.
 */
package com.pelbenia.registration.ui.features.verifyauthapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

class VerifyAuthenticatorAppFragmentDirections private constructor() {
  companion object {
    fun actionBackupCodes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_backup_codes)
  }
}
