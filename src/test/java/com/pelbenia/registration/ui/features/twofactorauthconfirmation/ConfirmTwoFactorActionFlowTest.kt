/*
 * Starts the 2FA confirmation screen on its own for an email sign-in, with a
 * SignInTwoFactorHandler that carries the login details for the retried login. The local server
 * refuses both codes: 111111 with two attempts left, and every other code with a blocked message.
 * After each refusal the test reads the activity's result code and result intent through
 * ConfirmTwoFactorActionResultHandler, which shows that a result is set for each outcome, not only
 * when the activity finishes.
 */
package com.pelbenia.registration.ui.features.twofactorauthconfirmation

import android.view.View
import android.widget.EditText
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.registration.R
import com.pelbenia.registration.RegistrationTestApp
import com.pelbenia.registration.json
import com.pelbenia.registration.launch
import com.pelbenia.registration.navController
import com.pelbenia.registration.route
import com.pelbenia.registration.testServer
import com.pelbenia.registration.waitFor
import com.pelbenia.registration.ui.RegistrationActivity
import com.pelbenia.registration.ui.features.signin.SignInTwoFactorHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class ConfirmTwoFactorActionFlowTest {
    /** 111111 is a wrong code with two tries left; 222222 is the try that locks the account. */
    private val server = testServer { request ->
        val body = request.body.readUtf8()
        when (request.route()) {
            "POST /service/wallet/2fa/email/request" -> json("{}")
            "POST /service/wallet/auth/login" ->
                if (body.contains("\"second_factor_code\":\"111111\""))
                    // attempts_left is what separates this answer from the blocked one below; both
                    // carry code 401 and a 403 status.
                    json("""{"result":"error","error":{"code":"401","server_message":"Invalid 2FA code","attempts_left":2}}""", 403)
                else json("""{"result":"error","error":{"code":"401","server_message":"Invalid 2FA code, account blocked"}}""", 403)
            else -> null
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun startedOnItsOwnItReportsEachOutcomeAsTheActivityResult() {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        // The handler holds the email, password and token needed to repeat the login with a code.
        val handler = SignInTwoFactorHandler("eve@example.org", "Secret123", "token")
        val activity = launch(RegistrationActivity.getStartIntentFor2FAVerification(app, TwoFactorAuthType.EMAIL, "eve@example.org", handler)).get()
        // Parses result intents under the same key as the sign-in handler.
        val results = ConfirmTwoFactorActionResultHandler(SignInTwoFactorHandler.REQUEST_KEY)
        // The first element is compared with REQUEST_KEY, so the activity reports that key as its
        // result code.
        fun result() = shadowOf(activity).resultCode to results.parseResult(shadowOf(activity).resultIntent)

        val code = activity.findViewById<EditText>(R.id.view_enter_code)
        code.setText("111111")
        waitFor { activity.findViewById<View>(R.id.tv_code_error).visibility == View.VISIBLE }
        // Two attempts left, taken from attempts_left, are reported as InvalidCode(2).
        assertEquals(SignInTwoFactorHandler.REQUEST_KEY to ConfirmTwoFactorActionHandler.Result.Failed.InvalidCode(2), result())
        // The toast is the attempts string formatted with that count.
        assertEquals(app.getString(com.zalmefen.theme.R.string.TwoStep_Error_Attempts, 2), ShadowToast.getTextOfLatestToast())

        // The blocked answer also says "Invalid 2FA code", but it must lock, not count down.
        code.setText("222222")
        // The blocked answer leads to the account-disabled screen.
        waitFor { activity.navController.currentDestination?.id == R.id.fragmentAccountDisabled }
        assertEquals(SignInTwoFactorHandler.REQUEST_KEY to ConfirmTwoFactorActionHandler.Result.Failed.Blocked, result())
    }
}
