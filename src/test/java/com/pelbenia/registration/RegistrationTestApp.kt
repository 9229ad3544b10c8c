/*
 * Provides the Application that Robolectric tests pick with @Config, serving their dependencies
 * through a lazy Kodein container. Most of the network APIs are built with NetworkModule over one
 * shared PelbeNiaOkHttpClientProvider whose interceptor is ToTestServer. Which host a request
 * reaches therefore depends on the static serverUrl, which testServer sets and some tests clear.
 * onCreate sets up shared preferences and the clipboard manager and clears SessionHolder, so each
 * app starts with no session. TestProfileManager keeps the profile in a MutableStateFlow and
 * counts refresh calls, so tests can read what screens stored and force refresh failures.
 */
package com.pelbenia.registration

import android.app.Application
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.FlagUtil
import com.pelbenia.common.utils.GenerateBarcode
import com.pelbenia.common.utils.SaveContentToDownloadsFolder
import com.pelbenia.network.PelbeNiaApiInterceptor
import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.exchange.ExchangeTransactionsRepository
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import com.pelbenia.registration.utils.RegistrationUtils
import com.pelbenia.registration.utils.UpdateAppManager
import com.platform.tools.SessionHolder
import com.zalmefen.tools.manager.BRClipboardManager
import com.zalmefen.tools.manager.BRSharedPrefs
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The registration screens' dependencies as the app binds them, with every backend host routed to
 * the test's MockWebServer ([serverUrl]) or to the stand-in backend; only the profile store is a
 * test double.
 */
class RegistrationTestApp : Application(), KodeinAware {

    /**
     * A public field, so tests read the very instance that the ProfileManager binding hands to
     * screens.
     */
    val profileManager = TestProfileManager()

    override fun onCreate() {
        super.onCreate()
        BRSharedPrefs.initialize(this)
        BRClipboardManager.initialize(this)
        SessionHolder.clear()
    }

    /**
     * Kodein.lazy builds the container on first use, and the singleton bindings make every screen
     * share one object per type, including one HTTP client provider.
     */
    override val kodein = Kodein.lazy {
        bind<AppContextProvider>() with singleton { AppContextProvider(this@RegistrationTestApp) }
        bind<BrdUserManager>() with singleton { BrdUserManager(this@RegistrationTestApp) }
        bind<ProfileManager>() with singleton { profileManager }
        bind<PelbeNiaApiResponseMapper>() with singleton { PelbeNiaApiResponseMapper(NetworkModule.provideMoshi()) }
        // Every API below that resolves the client provider through instance() gets this one, so
        // all of their requests pass through ToTestServer.
        bind<PelbeNiaOkHttpClientProvider>() with singleton { PelbeNiaOkHttpClientProvider(interceptor = ToTestServer) }
        bind<SardineManager>() with singleton {
            val converter = NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())
            // Here instance() resolves the bound PelbeNiaOkHttpClientProvider, because
            // provideKycService expects one.
            val kycService: KycService = NetworkModule.provideKycService(converter, instance())
            // A cancelled scope keeps the risk-session upload that sign-in starts out of the test.
            SardineManager(NetworkModule.provideKycApi(this@RegistrationTestApp, kycService, instance()), this@RegistrationTestApp, CoroutineScope(Job().apply { cancel() }))
        }
        bind<com.pelbenia.network.registration.RegistrationApi>() with singleton {
            val converter = NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())
            // The instance() calls resolve by the parameter types of these NetworkModule
            // functions: the SardineManager, the client provider and the response mapper bound in
            // this container.
            NetworkModule.provideRegistrationApi(this@RegistrationTestApp, instance(), NetworkModule.provideRegistrationService(converter, instance()), instance())
        }
        bind<com.pelbenia.network.twofactorauth.TwoFactorAuthApi>() with singleton {
            val converter = NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())
            NetworkModule.provideTwoFactorAuthApi(this@RegistrationTestApp, NetworkModule.provideTwoFactorAuthService(converter, instance()), instance())
        }
        bind<UpdateAppManager>() with singleton {
            val converter = NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())
            UpdateAppManager(NetworkModule.provideAppVersionApi(this@RegistrationTestApp, NetworkModule.provideAppVersionService(converter, instance()), instance()))
        }
        bind<ExchangeTransactionsFetcher>() with singleton {
            val converter = NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())
            val exchangeApi = NetworkModule.provideExchangeApi(this@RegistrationTestApp, instance(), NetworkModule.provideExchangeService(converter, instance()), instance())
            // start receives a scope whose Job is already cancelled, so any coroutine it launches
            // there is cancelled at once.
            ExchangeTransactionsFetcher(exchangeApi, ExchangeTransactionsRepository()).apply { start(CoroutineScope(Job().apply { cancel() })) }
        }
        bind<RegistrationUtils>() with singleton { RegistrationUtils(instance()) }
        bind<FlagUtil>() with singleton { FlagUtil(instance()) }
        bind<GenerateBarcode>() with singleton { GenerateBarcode() }
        bind<SaveContentToDownloadsFolder>() with singleton { SaveContentToDownloadsFolder(this@RegistrationTestApp) }
    }

    /**
     * Sends the session key as the app's interceptor does and, when [serverUrl] is set, every
     * request, whatever its host, to that test server, keeping path and query. Unset, requests keep
     * their URL (the stand-in backend's routing setting may still redirect them).
     */
    private object ToTestServer : PelbeNiaApiInterceptor {
        /**
         * Only the scheme, host and port are replaced, so a request on any host for a path with a
         * query keeps both and goes to the test server; any path in serverUrl itself is ignored.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val url: HttpUrl = serverUrl?.let { target ->
                chain.request().url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            } ?: chain.request().url
            // The Authorization header is read from SessionHolder on every request and replaces
            // any earlier value, so a key stored after sign-in is sent on all later calls.
            return chain.proceed(
                chain.request().newBuilder().url(url)
                    .header("Authorization", SessionHolder.getSessionKey()).build()
            )
        }
    }

    companion object {
        /**
         * Null leaves request URLs unchanged; testServer sets it to each new server's root, and
         * tests that use other routing set it back to null.
         */
        var serverUrl: HttpUrl? = null
    }
}

/** Keeps the profile in memory; a profile refresh succeeds unless [failUpdates] is set. */
class TestProfileManager : ProfileManager {
    /**
     * Starts as null, meaning no profile; being a StateFlow, it lets profileChanges collectors see
     * each setProfile and removeProfile.
     */
    private val profile = MutableStateFlow<Profile?>(null)
    /**
     * Counts calls to both updateProfile and updateProfileWithCallback; neither one changes the
     * stored profile.
     */
    var updates = 0
    var failUpdates = false

    override fun getProfile(): Profile? = profile.value

    override fun setProfile(profile: Profile?) {
        this.profile.value = profile
    }

    override fun profileChanges(): Flow<Profile?> = profile

    override fun updateProfile() {
        updates++
    }

    override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) {
        // The chosen callback runs synchronously on the caller's thread before this method
        // returns.
        updates++
        if (failUpdates) onError() else onSuccess()
    }

    override fun removeProfile() {
        profile.value = null
    }
}
