/*
 * Turns off email 2FA from the hub, starting with a verified session and a stored PIN. The server
 * reports email 2FA as active until DELETE 2fa arrives with the code 778899; after that, the
 * disabled flag makes the settings route answer null. The flow runs from a confirm dialog to the
 * PIN screen, then to the disable screen, which requests an emailed code through 2fa/change, and
 * back to the hub, which reads the settings again. Every call is logged as route plus body, and
 * the whole list is compared at the end to fix both the order and the count.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import android.view.View
import android.view.ViewGroup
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
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import com.zalmefen.tools.security.BrdUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class DisableTwoFactorFlowTest {
    /**
     * Entries are "route body", so the final assertion checks bodies along with routes.
     */
    private val calls = mutableListOf<String>()
    /**
     * Written and read inside the server lambda, which runs off the test thread; once true, the
     * settings route answers null.
     */
    @Volatile private var disabled = false

    /** Email 2FA is on until DELETE 2fa carries the emailed code 778899. */
    private val server = testServer { request ->
        val body = request.body.readUtf8()
        // trim drops the trailing space when the body is empty, so bodiless calls log as the bare
        // route.
        calls += "${request.route()} $body".trim()
        when (request.route()) {
            "GET /service/wallet/2fa/settings" ->
                if (disabled) null else json("""{"type":"EMAIL","sending":true,"buy":false,"achSell":false}""")
            "POST /service/wallet/2fa/change" -> json("{}")
            "DELETE /service/wallet/2fa" ->
                if (body == """{"update_code":"778899"}""") json("{}").also { disabled = true }
                else json("""{"result":"error","error":{"code":"400","server_message":"Invalid code"}}""", 400)
            else -> null
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun disablingAsksToConfirmThenForThePinAndTheEmailedCode() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        BrdUserManager(app).putPinCode("135790")
        // A verified session is put in place before launch, since the test never signs in.
        SessionHolder.updateSession("session-3", SessionState.VERIFIED)
        val activity = launch(RegistrationActivity.getStartIntentFor2FA(app)).get()
        val disable = activity.findViewById<View>(R.id.btn_disable)
        // The disable button appears only after the settings show 2FA switched on.
        waitFor { disable.visibility == View.VISIBLE }

        disable.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirm button is looked up by an id from the common module's resources.
        ShadowDialog.getLatestDialog().findViewById<View>(com.pelbenia.common.R.id.btn_positive).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentUserAuthentication }
        val keyboard = activity.findViewById<ViewGroup>(R.id.keyboard)
        "135790".forEach { key ->
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) as TextView }.single { it.text == key.toString() }.performClick()
        }

        waitFor { activity.navController.currentDestination?.id == R.id.fragmentDisableTwoFactorAuth }
        // Arriving on the disable screen triggers the request for the emailed code.
        waitFor { "POST /service/wallet/2fa/change" in calls }
        activity.findViewById<EditText>(R.id.view_enter_code).setText("778899")

        // Back on the hub, the settings are read again and the disable button goes.
        waitFor(timeoutMs = 8000) { activity.navController.currentDestination?.id == R.id.fragmentSetupTwoFactorAuthentication }
        waitFor { activity.findViewById<View>(R.id.btn_disable).visibility == View.GONE }
        // The settings are read twice, once at launch and once on return to the hub, with the
        // change request and the delete between them.
        assertEquals(
            listOf("GET /service/wallet/2fa/settings", "POST /service/wallet/2fa/change", """DELETE /service/wallet/2fa {"update_code":"778899"}""", "GET /service/wallet/2fa/settings"),
            calls,
        )
    }
}
