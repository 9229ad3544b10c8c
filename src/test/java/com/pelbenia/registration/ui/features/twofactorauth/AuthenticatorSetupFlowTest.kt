/*
 * Sets up authenticator-app 2FA from the 2FA hub against a local server that reports no 2FA yet.
 * The PIN screen guards the set-up and must reject a wrong PIN before accepting the one stored
 * with BrdUserManager. After that, the secret returned by PUT 2fa/totp is shown as text and as a
 * QR image. The entered code is confirmed with PUT 2fa/totp/confirm, and the flow ends on the
 * screen that lists the recovery codes from GET 2fa/totp/recovery.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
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
import com.zalmefen.tools.security.BrdUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class AuthenticatorSetupFlowTest {
    /**
     * Bodies of every confirm call, so the test can prove the code went out once and unchanged.
     */
    private val confirmed = mutableListOf<String>()

    /** No 2FA yet; the app is set up with a secret and confirmed with the code 112233. */
    private val server = testServer { request ->
        when (request.route()) {
            "PUT /service/wallet/2fa/totp" -> json("""{"code":"JBSWY3DPEHPK3PXP","url":"otpauth://totp/Wallet?secret=JBSWY3DPEHPK3PXP"}""")
            "PUT /service/wallet/2fa/totp/confirm" -> request.body.readUtf8().let { body ->
                confirmed += body
                // The body is compared in full, so any extra field or different spacing is refused
                // with 400.
                if (body == """{"code":"112233"}""") json("{}") else json("""{"result":"error","error":{"code":"400","server_message":"Invalid code"}}""", 400)
            }
            "GET /service/wallet/2fa/totp/recovery" -> json("""{"codes":["11111111","22222222"],"used":[]}""")
            else -> null // GET 2fa/settings: 404, not set up
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Types a PIN by clicking keypad buttons. The receiver must be a ViewGroup whose children are
     * all TextViews, and each character must match the text of exactly one child; otherwise single
     * throws and the test fails. For example, "135790" clicks the buttons labelled 1, 3, 5, 7, 9
     * and 0 in that order.
     */
    private fun View.pressKeys(keys: String) {
        val keyboard = this as ViewGroup
        keys.forEach { key ->
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) as TextView }
                .single { it.text == key.toString() }.performClick()
        }
    }

    @Test
    fun authenticatorSetupNeedsThePinThenShowsTheSecretAndEndsOnBackupCodes() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        // The PIN is stored before launch so the PIN screen has a value to check entries against.
        BrdUserManager(app).putPinCode("135790")
        val activity = launch(RegistrationActivity.getStartIntentFor2FA(app)).get()
        // The hub stays hidden until its settings request has been answered.
        waitFor { activity.findViewById<View>(R.id.content).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.tv_auth_app).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentUserAuthentication }

        // A wrong PIN keeps the PIN screen; the wallet PIN lets the set-up go on.
        activity.findViewById<View>(R.id.keyboard).pressKeys("000000")
        // Nothing is awaited here; the next line shows that six wrong digits leave the flow on the
        // PIN screen.
        waitFor { true }
        assertEquals(R.id.fragmentUserAuthentication, activity.navController.currentDestination?.id)
        activity.findViewById<View>(R.id.keyboard).pressKeys("135790")
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentSetupAuthApp }

        // The fallback text is the code field of the totp answer, shown unchanged.
        waitFor { activity.findViewById<TextView>(R.id.tv_fallback_code).text == "JBSWY3DPEHPK3PXP" }
        // The QR image must have been produced from the url field.
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_qr_code).drawable)
        activity.findViewById<View>(R.id.btn_continue).performClick()

        waitFor { activity.navController.currentDestination?.id == R.id.fragmentVerifyAuthApp }
        activity.findViewById<EditText>(R.id.view_enter_code).setText("112233")
        waitFor(timeoutMs = 8000) { activity.navController.currentDestination?.id == R.id.fragmentBackupCodes }
        // The wait is on the second code, so both have been drawn before the first one is checked.
        waitFor { activity.findViewById<TextView>(R.id.tv_codes).text.contains("22222222") }
        // A single confirm call carrying exactly the typed code.
        assertEquals(listOf("""{"code":"112233"}"""), confirmed)
        assertTrue(activity.findViewById<TextView>(R.id.tv_codes).text.contains("11111111"))
    }
}
