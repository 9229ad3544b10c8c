/*
 * Builds launch Intents for the registration activity, each carrying a start destination in the
 * registration navigation graph along with that destination's arguments. The public companion
 * factories wrap their parameters in a private sealed StartDestinations subtype and hand it to one
 * private helper, which attaches it to the Intent under EXTRA_ARGS. Each subtype fixes its
 * destination id and packs its fields into a Bundle through the generated fragment Args classes.
 * This keeps destination ids and argument keys out of callers' code, while the request and result
 * codes in the companion give callers fixed values to match on.
 */
package com.pelbenia.registration.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelbenia.common.ui.base.PelbeNiaBaseNavigationActivity
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.R
import com.pelbenia.registration.ui.features.resetpassword.ResetPasswordFragmentArgs
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionFragmentArgs
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler
import com.pelbenia.registration.ui.features.updateapp.UpdateAppFlow
import com.pelbenia.registration.ui.features.updateapp.UpdateAppFragmentArgs
import com.pelbenia.registration.ui.features.verifyemail.VerifyEmailFragmentArgs
import kotlinx.parcelize.Parcelize

/** Entry screen for user registration process */
class RegistrationActivity : PelbeNiaBaseNavigationActivity() {

    companion object {

        /** Registration activity result codes */
        const val RESULT_REGISTERED = 12321
        /**
         * The four result codes are consecutive (12321 to 12324), and each must stay distinct from
         * the others so a caller can tell the outcomes apart.
         */
        const val RESULT_SIGNED_IN = 12322
        const val RESULT_SIGN_IN_SKIPPED = 12323
        const val RESULT_APP_UPDATE = 12324

        /** Registration activity request code */
        const val REQUEST_CODE = 1232

        /** Registration activity 2FA action confirmation request code */
        const val REQUEST_CODE_TWO_FACTOR_VERIFICATION = 1233

        /** Start intent provider based on default start destination */
        @JvmStatic
        fun getDefaultStartIntent(context: Context): Intent =
            getStartIntent(context, StartDestinations.Default)

        /** Start intent provider based on sign in start destination */
        @JvmStatic
        fun getStartIntentForSignIn(context: Context): Intent =
            getStartIntent(context, StartDestinations.SignIn)

        /** Start intent provider based on 2FA setup start destination */
        @JvmStatic
        fun getStartIntentFor2FA(context: Context): Intent =
            getStartIntent(context, StartDestinations.SetupTwoFactorAuthScreen)

        /** Start intent provider based on 2FA action confirmation start destination */
        @JvmStatic
        fun getStartIntentFor2FAVerification(
            context: Context,
            authType: TwoFactorAuthType,
            email: String?,
            handler: ConfirmTwoFactorActionHandler,
        ): Intent = getStartIntent(
            context,
            StartDestinations.TwoFactorAuthVerificationScreen(authType, email, handler)
        )

        /** Start intent provider based on email reset password start destination */
        @JvmStatic
        fun getStartIntentForResetPassword(
            context: Context, code: String, email: String,
        ): Intent = getStartIntent(
            context,
            StartDestinations.ResetPassword(code, email),
        )

        /** Start intent provider based on verify email start destination */
        @JvmStatic
        fun getStartIntentForVerifyEmail(context: Context, email: String): Intent =
            getStartIntent(context, StartDestinations.VerifyEmail(email))

        /** Start intent provider based on update app start destination */
        fun getStartIntentForUpdateApp(
            context: Context,
            flow: UpdateAppFlow,
            forceUpdate: Boolean,
            emailToVerify: String? = null
        ): Intent = getStartIntent(
            context,
            StartDestinations.UpdateApp(flow, forceUpdate, emailToVerify),
        )

        /**
         * Every public factory ends here. The same activity class is always the target, and only
         * the StartDestinations value stored in the extra differs between intents.
         */
        private fun getStartIntent(context: Context, request: StartDestinations): Intent =
            Intent(context, RegistrationActivity::class.java)
                .putExtra(EXTRA_ARGS, request)
    }

    /**
     * The class is private and sealed, so only the subtypes below can be sent. Each one passes the
     * registration graph id, its own destination id and its argument Bundle up to
     * StartDestinationRequest.
     */
    private sealed class StartDestinations(destinationId: Int, arguments: Bundle) :
        StartDestinationRequest(R.navigation.nav_graph_registration, destinationId, arguments) {

        @Parcelize
        object Default :
            StartDestinations(R.id.fragmentCreateAccount, bundleOf())

        /**
         * This works like Default but opens the sign-in fragment instead of account creation.
         */
        @Parcelize
        object SignIn :
            StartDestinations(R.id.fragmentSignIn, bundleOf())

        @Parcelize
        object SetupTwoFactorAuthScreen :
            StartDestinations(R.id.fragmentSetupTwoFactorAuthentication, bundleOf())

        /**
         * The target here is a nested graph id rather than a fragment id. The nullable email is
         * passed on unchanged, so a null email reaches ConfirmTwoFactorActionFragmentArgs as null.
         */
        @Parcelize
        data class TwoFactorAuthVerificationScreen(
            val authType: TwoFactorAuthType,
            val email: String?,
            val handler: ConfirmTwoFactorActionHandler
        ) : StartDestinations(
            R.id.navGraphTwoFactorVerification,
            ConfirmTwoFactorActionFragmentArgs(
                authType,
                email,
                handler
            ).toBundle()
        )

        /**
         * Both code and email are required and non-null. They are packed together so the
         * reset-password screen receives them as one argument set.
         */
        @Parcelize
        data class ResetPassword(val code: String, val email: String) :
            StartDestinations(
                R.id.fragmentResetPassword,
                ResetPasswordFragmentArgs(code, email).toBundle()
            )

        /**
         * The single email argument is the only data the verify-email screen gets from this
         * launch.
         */
        @Parcelize
        data class VerifyEmail(val email: String) :
            StartDestinations(R.id.fragmentVerifyEmail, VerifyEmailFragmentArgs(email).toBundle())

        /**
         * UpdateAppFragmentArgs takes forceUpdate before flow, the reverse of this class's field
         * order. Because the two types differ, the compiler would reject a swapped call.
         */
        @Parcelize
        data class UpdateApp(
            val flow: UpdateAppFlow,
            val forceUpdate: Boolean,
            val emailToVerify: String?
        ) : StartDestinations(
            R.id.fragmentUpdateApp,
            UpdateAppFragmentArgs(forceUpdate, flow, emailToVerify).toBundle()
        )
    }
}
