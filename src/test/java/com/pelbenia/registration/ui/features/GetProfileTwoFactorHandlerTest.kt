/*
 * Calls GetProfileTwoFactorHandler directly with the RegistrationTestApp's Kodein and a
 * second-factor code, against a testServer that answers only the profile GET. The server reads the
 * code from the second_factor_code query parameter. One value returns a profile, and any other
 * value gets a 403 with an error the handler is expected to report as a requested liveness check.
 * The test checks that the failed call stores nothing in the app's TestProfileManager and that the
 * successful one stores the profile.
 */
package com.pelbenia.registration.ui.features

import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.registration.RegistrationTestApp
import com.pelbenia.registration.json
import com.pelbenia.registration.testServer
import com.pelbenia.registration.ui.features.twofactorauthconfirmation.ConfirmTwoFactorActionHandler.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class GetProfileTwoFactorHandlerTest {
    /** The profile comes only with the code 123456; 555555 asks for a liveness check first. */
    private val server = testServer { request ->
        val url = request.requestUrl!!
        // Any other method or path returns null, which testServer turns into its 404 error.
        if (request.method != "GET" || url.encodedPath != "/service/wallet/auth/v5/profile") return@testServer null
        // A missing parameter also falls through to else and gets the 403 answer.
        when (url.queryParameter("second_factor_code")) {
            "123456" -> json(
                """{"customer_id":"c-1","email":"fay@example.org","kyc_status":"EMAIL_VERIFIED",
                   "country":{"iso2":"us","name":"United States"},"is_registered":true,"paymail":"fay@paymail.example"}"""
            )
            else -> json("""{"result":"error","error":{"code":"1001","server_message":"Liveness check required"}}""", 403)
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theConfirmedProfileIsStoredAndALivenessAnswerIsReported() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as RegistrationTestApp
        val handler = GetProfileTwoFactorHandler()

        assertEquals(Result.Failed.LivenessCheck.Requested, handler(app.kodein.direct, "555555", null))
        // The failed call must leave the profile unset, and only after that is the good code
        // tried.
        assertEquals(null, app.profileManager.getProfile())

        assertEquals(Result.Success(), handler(app.kodein.direct, "123456", null))
        val profile = app.profileManager.getProfile()!!
        // Country code is expected to be the iso2 value from the JSON, alongside the email and the
        // parsed KYC status.
        assertEquals(Triple("fay@example.org", KycStatus.EMAIL_VERIFIED, "us"), Triple(profile.email, profile.kycStatus, profile.country?.code))
    }
}
