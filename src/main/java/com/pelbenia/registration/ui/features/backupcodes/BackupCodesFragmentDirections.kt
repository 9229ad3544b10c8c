/*
 * Holds the one navigation action this screen uses, the one that leads back to the two-factor
 * setup screen.
 */
package com.pelbenia.registration.ui.features.backupcodes

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

/**
 * The private constructor allows access only through the companion object.
 */
class BackupCodesFragmentDirections private constructor() {
    companion object {
        fun actionSetupTwoFactor(): NavDirections =
            ActionOnlyNavDirections(R.id.action_setup_two_factor)
    }
}
