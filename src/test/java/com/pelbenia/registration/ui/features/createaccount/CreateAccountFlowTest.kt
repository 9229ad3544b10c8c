/*
 * Drives account creation end to end under Robolectric: the default start intent opens the sign-up
 * form, the test fills it, and a local test server answers the register and confirm-email calls.
 * Every request the server receives is stored with its body, so the test can check both what was
 * sent and what was held back. Control moves from the form to register, then to the verify-email
 * screen, and ends with the activity finishing. SessionHolder is read after register and again
 * after the code is confirmed, to follow the session from CREATED to VERIFIED.
 */
package com.pelbenia.registration.ui.features.createaccount

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class CreateAccountFlowTest {
    /**
     * The body is kept beside its request because the server lambda reads it once with readUtf8,
     * which drains the okio buffer, so a later read of request.body would find nothing.
     */
    private val requests = mutableListOf<Pair<RecordedRequest, String>>()

    /** Registration gives a session; only the code 654321 confirms the email. */
    private val server = testServer { request ->
        val body = request.body.readUtf8()
        requests += request to body
        when (request.route()) {
            "POST /service/wallet/auth/register" -> json("""{"result":"ok","data":{"sessionKey":"new-session"}}""")
            "POST /service/wallet/auth/confirm_email" ->
                if (body.contains("\"confirmation_code\":\"654321\"")) json("{}")
                else json("""{"result":"error","error":{"code":"400","server_message":"Invalid code"}}""", 400)
            else -> null
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun createsTheAccountThenVerifiesTheEmailCode() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        val activity = launch(RegistrationActivity.getDefaultStartIntent(app)).get()
        fun <T : View> view(id: Int): T = activity.findViewById(id)
        val next = view<View>(R.id.btn_next)

        view<EditText>(R.id.et_email).setText("bob@example.org")
        view<EditText>(R.id.et_password).setText("Passw0rdX")
        view<EditText>(R.id.et_password_confirm).setText("Passw0rdY")
        // The condition is true from the start, so this wait does not check any state; the next
        // line then shows that mismatched passwords alone do not enable Next.
        waitFor { true }
        // Next waits for the terms box.
        assertEquals(false, next.isEnabled)
        view<CheckBox>(R.id.cb_terms).isChecked = true
        waitFor { next.isEnabled }

        // Passwords that differ are flagged and nothing is sent.
        next.performClick()
        // Passw0rdX against Passw0rdY is caught on the device, and the empty list proves that no
        // register call went out for this click.
        waitFor { view<View>(R.id.tv_password_confirm_error_1).visibility == View.VISIBLE }
        assertTrue(requests.isEmpty())

        view<EditText>(R.id.et_password_confirm).setText("Passw0rdX")
        // Waiting for the error to clear before clicking makes sure the click acts on the
        // corrected confirmation and not on the stale mismatch.
        waitFor { view<View>(R.id.tv_password_confirm_error_1).visibility == View.GONE }
        next.performClick()

        waitFor { activity.navController.currentDestination?.id == R.id.fragmentVerifyEmail }
        // single() also proves that exactly one request reached the server across both clicks.
        val (register, registerBody) = requests.single()
        // No step in this test touches a subscribe control, so the assertion fixes the value the
        // form sends when that control is left alone.
        assertTrue(registerBody.contains("\"email\":\"bob@example.org\"") && registerBody.contains("\"subscribe\":true"))
        assertTrue(register.getHeader("Date") != null)
        // The sessionKey from the register answer is stored, but only as CREATED until the email
        // code is confirmed.
        assertEquals(SessionState.CREATED, SessionHolder.getSession().state)

        // A wrong code shows the error; the right one verifies the session and ends registration.
        val code = view<EditText>(R.id.view_enter_code)
        // No button is pressed: typing the full code submits it, and 111111 is not the accepted
        // code, so the server answers 400.
        code.setText("111111")
        waitFor { view<View>(R.id.tv_code_error).visibility == View.VISIBLE }
        code.setText("654321")
        // The longer timeout covers the confirm round trip plus whatever the screen does before
        // the activity finishes.
        waitFor(timeoutMs = 8000) { activity.isFinishing }
        assertEquals(RegistrationActivity.RESULT_REGISTERED, shadowOf(activity).resultCode)
        // The key is still the one returned by register; only its state has changed.
        assertEquals("new-session" to SessionState.VERIFIED, SessionHolder.getSession().key to SessionHolder.getSession().state)
    }
}
