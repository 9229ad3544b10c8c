/*
 * Checks how RegistrationApi.signIn turns HTTP answers into ApiResponse values.
 * RegistrationService and KycService come from one Retrofit aimed at a MockWebServer. Each signIn
 * call queues exactly one canned response just before it runs, so the answers are used in call
 * order. The cases are a 200 with a session key, checked together with the email in the sent JSON
 * body; a 401 mapped to an Api error with code and message; and a 403 whose error code selects the
 * two-factor type.
 */
package com.pelbenia.network.registration

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.twofactorauth.type.TwoFactorAuthType
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class RegistrationApiTest {
    /**
     * The server starts while the test instance is built, because the Retrofit field below reads
     * its URL at that point.
     */
    private val server = MockWebServer().apply { start() }
    private val context: Context = RuntimeEnvironment.getApplication()
    private val converter = NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(converter).build()
    private val mapper = PelbeNiaApiResponseMapper(NetworkModule.provideMoshi())

    // A cancelled scope keeps the risk session fetch that sign-in starts from leaving the test.
    private val api = RegistrationApi(
        context,
        retrofit.create(RegistrationService::class.java),
        SardineManager(NetworkModule.provideKycApi(context, retrofit.create(KycService::class.java), mapper), context, CoroutineScope(Job().apply { cancel() })),
        mapper,
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Blocks on the suspending signIn with fixed credentials, so the body check below knows which
     * email to look for.
     */
    private fun signIn(status: Int, body: String): ApiResponse<*> {
        server.enqueue(MockResponse().setResponseCode(status).setBody(body))
        return runBlocking { api.signIn("a@b.example", "secret", "token", emptyMap()) }
    }

    @Test
    fun signInMapsSuccessErrorAndTwoFactorAnswers() {
        val success = signIn(200, """{"result":"ok","data":{"sessionKey":"key-1"}}""")
        assertEquals("key-1", ((success as ApiResponse.Success<*>).data as com.pelbenia.network.registration.response.SignInResponse).sessionKey)
        // takeRequest returns the oldest recorded request, here the one from the first sign-in.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"email\":\"a@b.example\""))

        val error = signIn(401, """{"result":"error","error":{"code":"401","server_message":"Wrong password"}}""")
        // The bare cast works as an assertion and smart-casts error so that code and message can
        // be read.
        error as ApiResponse.Error.Api
        assertEquals("401" to "Wrong password", error.code to error.message)

        // The expected mapping is that a 2FA_REQUIRED_ code ending in AUTHENTICATOR becomes
        // TwoFactorRequired with the AUTHENTICATOR type, whatever the server message says.
        val twoFactor = signIn(403, """{"result":"error","error":{"code":"2FA_REQUIRED_AUTHENTICATOR","server_message":"Code needed"}}""")
        assertEquals(TwoFactorAuthType.AUTHENTICATOR, (twoFactor as ApiResponse.Error.Api.TwoFactorRequired).authType)
    }
}
