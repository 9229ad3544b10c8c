/*
 * Runs register and signIn through RegistrationApi as NetworkModule assembles it, with every
 * request sent by StandInRouting's interceptor to a StandInBackend. Each test instance starts its
 * own backend, and its base URL is published in a system property. tearDown stops the backend and
 * clears that property. The test registers an account and checks that a wrong password gets a 401
 * Api error carrying the backend's message. It then checks that the right password signs in with a
 * session key different from the one registration returned.
 */
package com.pelbenia.network.registration

import android.content.Context
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.PelbeNiaApiInterceptor
import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.registration.response.SignInResponse
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StandInBackend
import stubs.backend.StandInRouting

/**
 * Registration and sign-in through the app's own network classes, sent by the routing setting
 * to the stand-in backend, which checks the password against the account it stored.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationApiStandInTest {
    /**
     * Field initializers run in order before the test method, so the property is set before any
     * client below can send a request.
     */
    private val backend = StandInBackend.start().also { System.setProperty(StandInRouting.PROPERTY, it.baseUrl) }
    private val context: Context = RuntimeEnvironment.getApplication()
    private val moshi = NetworkModule.provideMoshi()
    private val mapper = PelbeNiaApiResponseMapper(moshi)
    private val clients = PelbeNiaOkHttpClientProvider(
        interceptor = object : PelbeNiaApiInterceptor, Interceptor by StandInRouting.interceptor()!! {},
    )
    private val converter = NetworkModule.provideMoshiConverterFactory(moshi)

    // A cancelled scope keeps the risk-session fetch that sign-in starts from leaving the test.
    private val api = NetworkModule.provideRegistrationApi(
        context = context,
        sardineManager = SardineManager(
            NetworkModule.provideKycApi(context, NetworkModule.provideKycService(converter, clients), mapper),
            context,
            CoroutineScope(Job().apply { cancel() }),
        ),
        registrationService = NetworkModule.provideRegistrationService(converter, clients),
        responseMapper = mapper,
    )

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(StandInRouting.PROPERTY)
    }

    @Test
    fun signInChecksThePasswordOfTheRegisteredAccount() = runBlocking {
        val registered = api.register("ann@mail.example", "right-pass-1", "captcha", optInToPromos = false, headers = emptyMap())
        assertTrue(registered is ApiResponse.Success)

        val wrong = api.signIn("ann@mail.example", "wrong-pass-1", "captcha", emptyMap()) as ApiResponse.Error.Api
        // Comparing code and message as one pair means a failure shows both values at once.
        assertEquals("401" to "Invalid email or password", wrong.code to wrong.message)

        val right = api.signIn("ann@mail.example", "right-pass-1", "captcha", emptyMap())
        // The cast expects a Success whose data is a SignInResponse; any error answer fails here
        // with a ClassCastException.
        val sessionKey = ((right as ApiResponse.Success).data as SignInResponse).sessionKey
        // Differing keys show that sign-in returned a key of its own rather than reusing the one
        // from registration.
        assertNotEquals((registered as ApiResponse.Success).data.sessionKey, sessionKey)
    }
}
