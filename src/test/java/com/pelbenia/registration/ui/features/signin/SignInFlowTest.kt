/*
 * Signs in with email and password against a local server that refuses the first login with an
 * email 2FA error. That refusal opens the confirmation screen, which asks the server to mail a
 * code; entering the code makes the flow retry the login. The server records each login body and
 * each email-challenge body separately, so the test can count retries and see which address the
 * code was sent to. It finishes by checking the activity result, the stored session and the
 * profile update count.
 */
package com.pelbenia.registration.ui.features.signin

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.pelbenia.registration.R
import com.pelbenia.registration.RegistrationTestApp
import com.pelbenia.registration.json
import com.pelbenia.registration.launch
import com.pelbenia.registration.navController
import com.pelbenia.registration.route
import com.pelbenia.registration.testServer
import com.pelbenia.registration.waitFor
import com.pelbenia.registration.ui.RegistrationActivity
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class SignInFlowTest {
    /**
     * Every login body is recorded here, including the ones the server refuses.
     */
    private val logins = mutableListOf<String>()
    /**
     * Bodies of email-code requests; exactly one is expected.
     */
    private val emailChallenges = mutableListOf<String>()

    /** Password sign-in needs an email code: the first login asks for it, the second carries it. */
    private val server = testServer { request: RecordedRequest ->
        when (request.route()) {
            "POST /service/wallet/auth/login" -> {
                // The body is read and recorded before the checks below, so refused logins are
                // logged too.
                val body = request.body.readUtf8().also { logins += it }
                when {
                    // The password is checked first, so a wrong password gets 401 even when a
                    // valid code is present.
                    !body.contains("\"password\":\"Secret123\"") -> json("""{"result":"error","error":{"code":"401","server_message":"Invalid email or password"}}""", 401)
                    // A correct password without the code 123456 gets 403 with 2FA_REQUIRED_EMAIL,
                    // which starts the confirmation flow.
                    !body.contains("\"second_factor_code\":\"123456\"") -> json("""{"result":"error","error":{"code":"2FA_REQUIRED_EMAIL","server_message":"2FA required"}}""", 403)
                    else -> json("""{"result":"ok","data":{"sessionKey":"session-1"}}""")
                }
            }
            "POST /service/wallet/2fa/email/request" -> json("{}").also { emailChallenges += request.body.readUtf8() }
            else -> null
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signInAsksForTheEmailCodeAndFinishesSignedIn() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        val activity = launch(RegistrationActivity.getStartIntentForSignIn(app)).get()
        val continueButton = activity.findViewById<android.view.View>(R.id.btn_continue)

        activity.findViewById<EditText>(R.id.et_email).setText("ann@example.org")
        // With only the email filled in, Continue must still be disabled.
        waitFor { !continueButton.isEnabled }
        activity.findViewById<EditText>(R.id.et_password).setText("Secret123")
        waitFor { continueButton.isEnabled }
        continueButton.performClick()

        // The server wants the emailed code: the confirmation screen opens and asks for one.
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentConfirmTwoFactorAction }
        // The confirmation screen itself triggers the email request, so the test waits for it
        // after the navigation.
        waitFor { emailChallenges.isNotEmpty() }
        assertTrue(emailChallenges.single().contains("\"email\":\"ann@example.org\""))

        activity.findViewById<EditText>(R.id.view_enter_code).setText("123456")

        // The retried login carries the code; after the success sheet the sign-in screen finishes.
        waitFor(timeoutMs = 8000) { activity.isFinishing }
        // One login without the code and one retry with it.
        assertEquals(2, logins.size)
        assertEquals(RegistrationActivity.RESULT_SIGNED_IN, shadowOf(activity).resultCode)
        assertEquals("session-1" to SessionState.VERIFIED, SessionHolder.getSession().key to SessionHolder.getSession().state)
        // After a successful sign-in the profile is updated exactly once.
        assertEquals(1, app.profileManager.updates)
    }
}
