/*
 * Covers both halves of password recovery against a local test server: requesting a reset link
 * from the sign-in screen, and setting a new password from a reset intent. Every request is logged
 * as a (route, body) pair in arrival order, and the tests compare that log directly. The
 * set-password path depends on the server refusing the first attempt with an authenticator 2FA
 * error, which sends the flow through the code screen and then retries.
 */
package com.pelbenia.registration.ui.features.resetpassword

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelbenia.registration.R
import com.pelbenia.registration.RegistrationTestApp
import com.pelbenia.registration.json
import com.pelbenia.registration.launch
import com.pelbenia.registration.navController
import com.pelbenia.registration.route
import com.pelbenia.registration.testServer
import com.pelbenia.registration.waitFor
import com.pelbenia.registration.ui.RegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class PasswordRecoveryFlowTest {
    /**
     * Holds requests in arrival order; the first test compares the whole list, so an unexpected
     * route would also fail it.
     */
    private val bodies = mutableListOf<Pair<String, String>>()

    /** A reset link goes out for any email; a new password needs the authenticator code 246810. */
    private val server = testServer { request ->
        val body = request.body.readUtf8()
        bodies += request.route() to body
        when (request.route()) {
            "POST /service/wallet/auth/password/reset" -> json("{}")
            "POST /service/wallet/auth/password/set" ->
                if (body.contains("\"second_factor_code\":\"246810\"")) json("{}")
                else json("""{"result":"error","error":{"code":"2FA_REQUIRED_AUTHENTICATOR","server_message":"2FA required"}}""", 403)
            else -> null
        }
    }

    /**
     * This is a getter, so each use fetches the application Robolectric created for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RegistrationTestApp

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun forgotPasswordSendsTheResetLinkAndCanResendIt() {
        val activity = launch(RegistrationActivity.getStartIntentForSignIn(app)).get()
        activity.findViewById<View>(R.id.tv_forgot_password).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentForgotPassword }

        val continueButton = activity.findViewById<View>(R.id.btn_continue)
        activity.findViewById<EditText>(R.id.et_email).setText("not-an-email")
        // The condition is already true, so nothing is awaited here; the next assertion shows that
        // a malformed address keeps Continue disabled.
        waitFor { true }
        assertEquals(false, continueButton.isEnabled)
        activity.findViewById<EditText>(R.id.et_email).setText("carol@example.org")
        waitFor { continueButton.isEnabled }
        continueButton.performClick()

        waitFor { activity.navController.currentDestination?.id == R.id.fragmentResetPasswordEmailSent }
        // The sent-email screen repeats the address the link went to.
        assertTrue(activity.findViewById<TextView>(R.id.tv_subtitle).text.contains("carol@example.org"))
        activity.findViewById<View>(R.id.btn_resend).performClick()
        // Resend posts the same request again, so the log grows to two entries.
        waitFor { bodies.size == 2 }
        // Equality with exactly two identical reset calls also proves that no other route was hit,
        // and that the body holds only the email.
        assertEquals(List(2) { "POST /service/wallet/auth/password/reset" to """{"email":"carol@example.org"}""" }, bodies)
    }

    @Test
    fun resetPasswordAsksForTheAuthenticatorCodeThenOpensSignIn() {
        // The link code and email come in through the intent, so the activity opens on the
        // new-password form rather than on sign-in.
        val activity = launch(RegistrationActivity.getStartIntentForResetPassword(app, "link-code", "carol@example.org")).get()
        val continueButton = activity.findViewById<View>(R.id.btn_continue)
        activity.findViewById<EditText>(R.id.et_password).setText("NewPassw0rd")
        activity.findViewById<EditText>(R.id.et_password_confirm).setText("NewPassw0rd")
        waitFor { continueButton.isEnabled }
        // This first password/set has no second_factor_code, so the server refuses it with
        // 2FA_REQUIRED_AUTHENTICATOR and 403.
        continueButton.performClick()

        // The authenticator type shows the app-code screen, not the email one.
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentConfirmTwoFactorAction }
        // The can't-access-app button is how the test tells the authenticator variant of the
        // screen apart from the email variant.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_cant_access_auth_app).visibility)
        // Typing the six digits submits them; the flow then repeats password/set with 246810
        // added.
        activity.findViewById<EditText>(R.id.view_enter_code).setText("246810")

        waitFor(timeoutMs = 8000) { activity.navController.currentDestination?.id == R.id.fragmentSignIn }
        val sets = bodies.filter { it.first == "POST /service/wallet/auth/password/set" }.map { it.second }
        // Two calls: the refused first attempt and the retry that carries the code.
        assertEquals(2, sets.size)
        // Both bodies carry the link code and the new password, so the retry resends the original
        // fields rather than only the code.
        assertTrue(sets.all { it.contains("\"code\":\"link-code\"") && it.contains("\"password\":\"NewPassw0rd\"") })
    }
}
