/*
 * Exposes this screen's only navigation action, the move to authenticator-app verification, which
 * carries no arguments.
 */
package com.pelbenia.registration.ui.features.setupauthapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

class SetupAuthenticatorAppFragmentDirections private constructor() {
    companion object {
        fun actionVerifyAuthApp(): NavDirections = ActionOnlyNavDirections(R.id.action_verify_auth_app)
    }
}
