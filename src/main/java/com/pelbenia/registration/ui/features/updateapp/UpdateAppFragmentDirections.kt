/*
 * Provides the navigation action from the update-app screen to email verification and packs the
 * email into the action's argument Bundle under "email". Instances come only from
 * actionVerifyEmail because the constructors are private.
 */
package com.pelbenia.registration.ui.features.updateapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelbenia.registration.R

class UpdateAppFragmentDirections private constructor() {
    private data class ActionVerifyEmail(
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_verify_email

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    companion object {
        fun actionVerifyEmail(email: String): NavDirections = ActionVerifyEmail(email)
    }
}
