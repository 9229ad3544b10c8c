/*
 * Test harness that starts a MockWebServer and points the app's routing at it through a system
 * property. It builds the real exchange and KYC APIs over one client. Each request is recorded,
 * cut down to its path after "/service/exchange/", and answered by the test's lambda. Tests must
 * call stop to shut the server and clear the property. waitUntil pumps the Robolectric main looper
 * while polling.
 */
package com.pelbenia.exchange

import android.os.Looper
import com.pelbenia.network.PelbeNiaApiInterceptor
import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StandInRouting
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A scripted exchange server for the exchange view model tests: the app's own ExchangeApi,
 * built by NetworkModule, is routed to it. [answer] maps "METHOD path" to a JSON reply.
 */
class ExchangeTestServer(private val answer: (method: String, path: String) -> Pair<Int, String>) {
    /**
     * A thread-safe list, because the dispatcher adds to it on the server's threads while tests
     * read it.
     */
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // Routed paths start with the original host: /api.wallet.example/service/exchange/...
                val path = request.path.orEmpty().substringAfter("/service/exchange/").substringBefore('?')
                val (code, body) = answer(request.method.orEmpty(), path)
                return MockResponse().setResponseCode(code).setBody(body)
            }
        }
        start()
        // Set after start so that the URL carries the bound port; the app's routing reads this
        // property.
        System.setProperty(StandInRouting.PROPERTY, url("/").toString())
    }

    /**
     * In-memory profile store with no profile until a test sets one. updateProfile only counts
     * calls in updates, and the callback variant always reports success.
     */
    val profileManager = object : ProfileManager {
        private val profile = MutableStateFlow<Profile?>(null)
        var updates = 0
        override fun getProfile() = profile.value
        override fun setProfile(profile: Profile?) { this.profile.value = profile }
        override fun profileChanges(): Flow<Profile?> = profile
        override fun updateProfile() { updates++ }
        override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) = onSuccess()
        override fun removeProfile() { profile.value = null }
    }

    private val moshi = NetworkModule.provideMoshi()
    private val converter = NetworkModule.provideMoshiConverterFactory(moshi)
    /**
     * Lazy, so the interceptor is taken from StandInRouting only when an API is first used; the !!
     * throws if none is returned.
     */
    private val clients by lazy {
        PelbeNiaOkHttpClientProvider(
            interceptor = object : PelbeNiaApiInterceptor, Interceptor by StandInRouting.interceptor()!! {},
        )
    }

    val api: ExchangeApi by lazy {
        NetworkModule.provideExchangeApi(
            context = RuntimeEnvironment.getApplication(),
            profileManager = profileManager,
            exchangeService = NetworkModule.provideExchangeService(converter, clients),
            responseMapper = PelbeNiaApiResponseMapper(moshi),
        )
    }

    val kycApi by lazy {
        NetworkModule.provideKycApi(RuntimeEnvironment.getApplication(), NetworkModule.provideKycService(converter, clients), PelbeNiaApiResponseMapper(moshi))
    }

    /** Off (never turned on), as before sign-in: it sends nothing. */
    val sardineManager by lazy {
        SardineManager(
            kycApi,
            RuntimeEnvironment.getApplication(),
            CoroutineScope(Job().apply { cancel() }),
        )
    }

    fun stop() {
        server.shutdown()
        System.clearProperty(StandInRouting.PROPERTY)
    }

    companion object {
        /** Runs the main looper (view model scope) until [condition] holds. */
        fun waitUntil(condition: () -> Boolean) {
            // Ten-second wall-clock limit. Each pass advances the looper by 100 ms of simulated
            // time, then sleeps 10 ms so other threads, such as the server's, can progress.
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                // Advances the paused main clock too, so debounced input and delays on the main thread run.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                check(System.currentTimeMillis() < end) { "condition not reached" }
                Thread.sleep(10)
            }
        }

        /**
         * JSON for one card instrument; the id also forms the fingerprint, so card("c1", "4242")
         * has fingerprint "fpc1".
         */
        fun card(id: String, last4: String, status: String = "active") =
            """{"type":"card","id":"$id","used_on_buy":true,"fingerprint":"fp$id","expiry_month":12,"expiry_year":2031,"scheme":"visa","card_type":"DEBIT","last4":"$last4","payment_method_status":"$status"}"""
    }
}
