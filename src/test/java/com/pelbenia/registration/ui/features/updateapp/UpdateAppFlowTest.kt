/*
 * Checks that signing in on a build older than the one the server reports leads to the update
 * screen, and that this screen can be dismissed. The local server answers only the version check,
 * which reports 5123010 and no forced update, and the login call; its handler returns null for
 * every other route. The test first has UpdateAppManager fetch the latest version itself, so the
 * need to update is settled before RegistrationActivity starts. It then fills and submits the
 * sign-in form, waits for the update destination, follows the store intent from the Update button
 * and ends with Dismiss.
 */
package com.pelbenia.registration.ui.features.updateapp

import android.content.Intent
import android.view.View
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
import com.pelbenia.registration.utils.UpdateAppManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class UpdateAppFlowTest {
    /** The backend knows a newer build than this one (5123002); the update is not forced. */
    private val server = testServer { request ->
        when (request.route()) {
            "GET /service/wallet/latest_app_version" -> json("""{"latest_app_version":"5123010","force_update":false}""")
            "POST /service/wallet/auth/login" -> json("""{"result":"ok","data":{"sessionKey":"session-2"}}""")
            else -> null
        }
    }

    /**
     * The server is a field, so each test instance gets its own server; shutting it down after
     * every test frees it before the next instance starts another.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signInWithANewerBuildOutOffersTheUpdateAndCanBeDismissed() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        val updateAppManager = app.kodein.direct.instance<UpdateAppManager>()
        // runBlocking holds the test until the version fetch returns, so the next line reads the
        // fetched value.
        runBlocking { updateAppManager.updateLatestVersion() }
        // The server's 5123010 is above this build's 5123002, so an update must be reported as
        // required before any UI runs.
        assertTrue(updateAppManager.appUpdateRequired())

        val activity = launch(RegistrationActivity.getStartIntentForSignIn(app)).get()
        activity.findViewById<EditText>(R.id.et_email).setText("dan@example.org")
        activity.findViewById<EditText>(R.id.et_password).setText("Secret123")
        // The button only counts as ready once it is enabled for the filled email and password;
        // waitFor polls until then.
        waitFor { activity.findViewById<View>(R.id.btn_continue).isEnabled }
        activity.findViewById<View>(R.id.btn_continue).performClick()
        // Submitting calls the login route, and sign-in then moves to the update fragment instead
        // of finishing.
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentUpdateApp }

        // Update opens the store page for this app.
        activity.findViewById<View>(R.id.btn_update_app).performClick()
        // The store intent is started asynchronously after the click, so the test waits until one
        // is queued before taking it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val store = shadowOf(activity).nextStartedActivity
        // The action and the URI are compared as one pair; the URI is built from the running app's
        // package name.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${app.packageName}", store.action to store.dataString)

        // Not forced: dismiss is offered and ends sign-in as signed in.
        val dismiss = activity.findViewById<View>(com.pelbenia.common.R.id.btn_dismiss)
        // The dismiss button is visible only because the server sent force_update false.
        assertEquals(View.VISIBLE, dismiss.visibility)
        dismiss.performClick()
        waitFor { activity.isFinishing }
        // Dismissing finishes the activity with the signed-in result, so sign-in counts as
        // complete without updating.
        assertEquals(RegistrationActivity.RESULT_SIGNED_IN, shadowOf(activity).resultCode)
    }
}
