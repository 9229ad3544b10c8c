/*
 * Holds string keys for the request, extra and result names that the two-factor screens use to
 * report completed actions.
 */
package com.pelbenia.registration.ui.features.twofactorauth

object TwoFactorAuthConstants {
    const val REQUEST_KEY_ACTION_COMPLETED = "req_key_auth_completed"
    const val EXTRA_RESULT_KEY_ACTION_COMPLETED = "ext_res_key_auth_completed"
    const val RESULT_KEY_EMAIL_SETUP_COMPLETED = "res_key_email_setup_completed"
    const val RESULT_KEY_TOTP_SETUP_COMPLETED = "res_key_email_totp_completed"
    const val RESULT_KEY_DISABLE_COMPLETED = "res_key_disable_completed"
}
