/*
 * Supplies the two navigation actions available from this screen, back to the entry point or on to
 * the account-disabled destination. Each is an ActionOnlyNavDirections and carries no arguments,
 * and the private constructor leaves the companion methods as the only way to get them.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmationbackup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

class ConfirmTwoFactorActionBackupFragmentDirections private constructor() {
    companion object {
        fun actionBackToEntryPoint(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_back_to_entry_point)
        }

        fun actionAccountDisabled(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_account_disabled)
        }
    }
}
