/*
 * Runs the 2FA screens against a backend that StandInSetting starts once for the whole class and
 * stops at the end. Besides the UI, the test talks to that backend directly over
 * HttpURLConnection: to create the account, to read mailed codes from its outbox, and to check the
 * saved 2FA settings. The authenticator secret shown on screen is base32-decoded and passed to
 * Totp to produce a code for the current time. Because the outbox keeps every mail for one
 * address, steps wait for the count of mailed codes to grow rather than for any code at all.
 */
package com.pelbenia.registration.ui.features.twofactorauth

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pelbenia.registration.R
import com.pelbenia.registration.launch
import com.pelbenia.registration.navController
import com.pelbenia.registration.waitFor
import com.pelbenia.registration.ui.RegistrationActivity
import com.platform.tools.SessionHolder
import com.platform.tools.SessionState
import com.zalmefen.support.StandInSetting
import com.zalmefen.tools.security.BrdUserManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Totp
import java.net.HttpURLConnection
import java.net.URL

/**
 * The 2FA jobs against the stand-in backend: turn on email codes, then switch to an authenticator
 * app (the switch needs the mailed code's update code), confirm a real TOTP code and get backup
 * codes, then new ones. Each step asks for the wallet PIN first. It runs in the app's own container.
 */
@RunWith(RobolectricTestRunner::class)
class StandInTwoFactorSetupTest {
    /**
     * The start and stop functions must be static for BeforeClass and AfterClass, hence the
     * companion and JvmStatic.
     */
    companion object {
        private val standIn = StandInSetting()
        /**
         * The getter reads the server from the started setting each time it is used.
         */
        private val backend get() = standIn.server

        @JvmStatic @BeforeClass
        fun start() = standIn.start()

        @JvmStatic @AfterClass
        fun stop() = standIn.stop()
    }

    /**
     * One fixed address serves both register and the outbox query, so mailed codes pile up under
     * it through the test.
     */
    private val email = "hal@example.org"

    /** An account made straight on the backend, as registration would make it. */
    private fun registeredSession(): String {
        // The API host appears as a path segment under the backend's base URL.
        val connection = URL("${backend.baseUrl}/api.wallet.example/service/wallet/auth/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // use closes the output stream, so the JSON body is fully sent before the response is
        // read.
        connection.outputStream.use { it.write("""{"email":"$email","password":"Passw0rdQ","token":"t","subscribe":false}""".toByteArray()) }
        // Pulls the sessionKey out of the response with a regex; !! fails the test if the key is
        // absent.
        return Regex("\"sessionKey\"\\s*:\\s*\"([^\"]+)\"").find(connection.inputStream.bufferedReader().readText())!!.groupValues[1]
    }

    /** The codes the backend has mailed so far for [kind], oldest first. */
    private fun mailedCodes(kind: String): List<String> =
        Regex("\\{[^{}]*\\}").findAll(URL("${backend.baseUrl}/outbox?email=$email").readText())
            .map { it.value }.filter { it.contains("\"$kind\"") }
            .map { Regex("\"code\"\\s*:\\s*\"(\\d{6})\"").find(it)!!.groupValues[1] }.toList()

    /**
     * Converts RFC 4648 base32 text to bytes. Each character adds 5 bits to buffer, and a byte is
     * emitted whenever at least 8 bits are pending. For example, "AB" gives indexes 0 and 1: after
     * the second character bits is 10, so it emits (1 shr 2).toByte() = 0 and keeps 2 bits. bits
     * stays below 8 between characters, and toByte keeps only the low 8 bits, so bits shifted out
     * of the top of the Int never reach the output.
     */
    private fun base32Decode(text: String): ByteArray {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        var buffer = 0
        var bits = 0
        val out = mutableListOf<Byte>()
        for (c in text) {
            buffer = (buffer shl 5) or alphabet.indexOf(c)
            bits += 5
            if (bits >= 8) { out += (buffer shr (bits - 8)).toByte(); bits -= 8 }
        }
        return out.toByteArray()
    }

    /**
     * Waits for the PIN screen, then types the PIN stored in the test.
     */
    private fun RegistrationActivity.enterPin() {
        waitFor { navController.currentDestination?.id == R.id.fragmentUserAuthentication }
        val keyboard = findViewById<ViewGroup>(R.id.keyboard)
        "135790".forEach { key ->
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) as TextView }.single { it.text == key.toString() }.performClick()
        }
    }

    @Test
    fun emailCodesThenASwitchToAnAuthenticatorApp() {
        val app = RuntimeEnvironment.getApplication()
        BrdUserManager(app).putPinCode("135790")
        // The account is made directly on the backend and its session is marked VERIFIED, so the
        // 2FA hub opens without going through sign-in.
        SessionHolder.updateSession(registeredSession(), SessionState.VERIFIED)
        val activity = launch(RegistrationActivity.getStartIntentFor2FA(app)).get()
        waitFor { activity.findViewById<View>(R.id.content).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.layout_email).performClick()
        activity.enterPin()
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentSetupEmailTwoFactorAuth }
        // The count must reach one before reading, since the mail is sent while the screen opens.
        waitFor { mailedCodes("2fa_change").size == 1 }
        activity.findViewById<EditText>(R.id.view_enter_code).setText(mailedCodes("2fa_change").last())
        // The email row is activated once email 2FA is on; the view is read as nullable while the
        // screen may be changing.
        waitFor(timeoutMs = 8000) { activity.findViewById<View?>(R.id.layout_email)?.isActivated == true }

        // Switching method is confirmed in a dialog, then the PIN, then a new mailed code.
        activity.findViewById<View>(R.id.tv_auth_app).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.pelbenia.common.R.id.btn_positive).performClick()
        activity.enterPin()
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentChangeToTotpAuth }
        // Switching sends a second 2fa_change mail; last() takes it, since the list is oldest
        // first.
        waitFor { mailedCodes("2fa_change").size == 2 }
        activity.findViewById<EditText>(R.id.view_enter_code).setText(mailedCodes("2fa_change").last())

        waitFor(timeoutMs = 8000) { activity.navController.currentDestination?.id == R.id.fragmentSetupAuthApp }
        waitFor { activity.findViewById<TextView>(R.id.tv_fallback_code).text.isNotEmpty() }
        // The on-screen fallback code is the base32 secret that the TOTP code is computed from.
        val secret = base32Decode(activity.findViewById<TextView>(R.id.tv_fallback_code).text.toString())
        activity.findViewById<View>(R.id.btn_continue).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentVerifyAuthApp }
        // The counter is the number of whole 30-second steps since the epoch, as TOTP defines it.
        activity.findViewById<EditText>(R.id.view_enter_code).setText(Totp.code(secret, System.currentTimeMillis() / 30_000))

        waitFor(timeoutMs = 8000) { activity.navController.currentDestination?.id == R.id.fragmentBackupCodes }
        waitFor { activity.findViewById<TextView>(R.id.tv_codes).text.isNotBlank() }
        // Each code is what the backup-code screen takes: six digits.
        assertEquals(List(10) { true }, activity.findViewById<TextView>(R.id.tv_codes).text.lines().map { Regex("\\d{6}").matches(it) })
        // The settings are fetched with the current session key as the Authorization header, to
        // confirm that the backend now stores AUTHENTICATOR.
        val settings = URL("${backend.baseUrl}/api.wallet.example/service/wallet/2fa/settings").openConnection()
            .apply { setRequestProperty("Authorization", SessionHolder.getSessionKey()) }.getInputStream().bufferedReader().readText()
        assertEquals(true, settings.contains("\"AUTHENTICATOR\""))

        val codes = activity.findViewById<TextView>(R.id.tv_codes).text.toString()
        activity.findViewById<View>(R.id.btn_get_new_codes).performClick()
        // Waits until the list is filled again with text that differs from the first set.
        waitFor { activity.findViewById<TextView>(R.id.tv_codes).text.toString().let { it.isNotBlank() && it != codes } }
        assertNotEquals(codes, activity.findViewById<TextView>(R.id.tv_codes).text.toString())
    }
}
