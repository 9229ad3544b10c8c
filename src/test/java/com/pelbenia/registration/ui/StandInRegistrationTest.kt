/*
 * Drives RegistrationActivity through sign-up and then a fresh sign-in against a StandInBackend,
 * which is started before and stopped after each test with its URL in the StandInRouting system
 * property. serverUrl is cleared, so RegistrationTestApp's interceptor keeps each request's own
 * URL and routing follows that property. Registration must finish with RESULT_REGISTERED once the
 * mailed code is entered. The session is then cleared, and a second activity signing in with the
 * same password must finish with RESULT_SIGNED_IN and a VERIFIED session.
 */
package com.pelbenia.registration.ui

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.pelbenia.registration.R
import com.pelbenia.registration.RegistrationTestApp
import com.pelbenia.registration.launch
import com.pelbenia.registration.navController
import com.pelbenia.registration.waitFor
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting
import stubs.backend.StandInServer
import java.net.URL

/**
 * Registration against the stand-in backend, which keeps the account and mails the confirmation
 * code to its outbox: register, confirm the mailed code, then sign in with the same password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class StandInRegistrationTest {
    private lateinit var backend: StandInServer

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        System.setProperty(StandInRouting.PROPERTY, backend.baseUrl)
        // Must be null here: a value left by a testServer test would send requests to that server
        // instead of the backend.
        RegistrationTestApp.serverUrl = null
    }

    @After
    fun tearDown() {
        System.clearProperty(StandInRouting.PROPERTY)
        backend.stop()
    }

    /**
     * Fetches the outbox for the address and takes the last six-digit code, which is the latest if
     * several mails exist; last() throws if no code is found.
     */
    private fun mailedCode(email: String): String =
        Regex("\"code\"\\s*:\\s*\"(\\d{6})\"").findAll(URL("${backend.baseUrl}/outbox?email=$email").readText()).last().groupValues[1]

    @Test
    fun registersConfirmsTheMailedCodeAndSignsInAgain() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        val register = launch(RegistrationActivity.getDefaultStartIntent(app)).get()
        register.findViewById<EditText>(R.id.et_email).setText("gus@example.org")
        register.findViewById<EditText>(R.id.et_password).setText("Passw0rdZ")
        register.findViewById<EditText>(R.id.et_password_confirm).setText("Passw0rdZ")
        register.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        waitFor { register.findViewById<View>(R.id.btn_next).isEnabled }
        register.findViewById<View>(R.id.btn_next).performClick()

        waitFor { register.navController.currentDestination?.id == R.id.fragmentVerifyEmail }
        // No confirm click follows, so the activity must act on the entered code by itself to
        // finish.
        register.findViewById<EditText>(R.id.view_enter_code).setText(mailedCode("gus@example.org"))
        // Allows 8 seconds instead of waitFor's 5-second default for confirmation to end the
        // activity.
        waitFor(timeoutMs = 8000) { register.isFinishing }
        assertEquals(RegistrationActivity.RESULT_REGISTERED, shadowOf(register).resultCode)

        // Dropping the registration session means the VERIFIED state checked at the end can only
        // come from this sign-in.
        SessionHolder.clear()
        val signIn = launch(RegistrationActivity.getStartIntentForSignIn(app)).get()
        signIn.findViewById<EditText>(R.id.et_email).setText("gus@example.org")
        signIn.findViewById<EditText>(R.id.et_password).setText("Passw0rdZ")
        waitFor { signIn.findViewById<View>(R.id.btn_continue).isEnabled }
        signIn.findViewById<View>(R.id.btn_continue).performClick()
        waitFor { signIn.isFinishing }
        assertEquals(RegistrationActivity.RESULT_SIGNED_IN, shadowOf(signIn).resultCode)
        assertEquals(SessionState.VERIFIED, SessionHolder.getSession().state)
    }
}
