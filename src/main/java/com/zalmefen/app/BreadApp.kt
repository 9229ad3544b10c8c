/*
 * Builds the app-wide Kodein container and starts the work that runs once per process. The binding
 * block runs only when kodein is first read, and onCreate causes that read by resolving
 * UpdateAppManager after the preference and clipboard holders are initialised. Services, APIs and
 * managers are singletons, so every lookup gets the same object. Use cases, barcode and download
 * helpers and the Context are providers, run again on each lookup. Provider classes of this
 * package are attached through the two bindSingleton helpers at the end, which cast the binding
 * context to the type those classes accept.
 */
package com.zalmefen.app

import com.garvatro.android_sdk.CheckoutAPIClient
import com.pelbenia.common.utils.ExchangeCalculator
import com.pelbenia.exchange.data.usecase.GetCryptoBalance
import com.pelbenia.exchange.data.usecase.GetSellBuyPreselectedWallets
import com.pelbenia.exchange.data.usecase.GetWalletEnabled
import android.app.Application
import android.content.Context
import com.brd.prefs.AndroidPreferences
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.FlagUtil
import com.pelbenia.common.utils.GenerateBarcode
import com.pelbenia.common.utils.SaveContentToDownloadsFolder
import com.pelbenia.common.utils.RWAnalytics
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.exchange.utils.CreateFeeAmountData
import com.pelbenia.exchange.utils.EstimateReceivingFee
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.exchange.utils.PlaidResponseCodeMapper
import com.pelbenia.exchange.utils.usecase.ExchangeDepositUseCase
import com.pelbenia.network.PelbeNiaApiInterceptor
import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.appversion.AppVersionApi
import com.pelbenia.network.appversion.AppVersionService
import com.pelbenia.network.bchconverter.BchConverterService
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.exchange.ExchangeTransactionsRepository
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.loqate.LoqateApi
import com.pelbenia.network.loqate.LoqateService
import com.pelbenia.network.paymail.PaymailApi
import com.pelbenia.network.paymail.PaymailService
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.registration.RegistrationService
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.twofactorauth.TwoFactorAuthService
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.SardineManager
import com.pelbenia.registration.utils.RegistrationUtils
import com.pelbenia.registration.utils.UpdateAppManager
import com.squareup.moshi.Moshi
import com.platform.interfaces.WalletProvider
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.repository.RatesRepository
import com.zalmefen.repository.WalletMetaDataProvider
import com.zalmefen.tools.manager.BRClipboardManager
import com.zalmefen.tools.manager.BRSharedPrefs
import com.zalmefen.tools.manager.PromptManager
import com.zalmefen.tools.security.BrdUserManager
import com.zalmefen.ui.navigation.NavigationTargetAnalyticImpl
import com.zalmefen.ui.settings.paymail.PaymailUtils
import com.zalmefen.util.ExchangeAccessRestrictionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The application: owns the Kodein container every screen resolves from (fragments through
 * closestKodein, controllers through direct/instance) and the scope of work that outlives screens.
 * Each type is bound under the type its callers look up (ProfileManager, RWAnalytics,
 * PelbeNiaApiInterceptor, not their implementations); servers, APIs and managers are singletons so
 * the whole app shares one profile, one session and one HTTP client.
 */
class BreadApp : Application(), KodeinAware {

    /**
     * With SupervisorJob, a failed child does not cancel the scope or its other children.
     * Dispatchers.Default keeps this work off the main thread.
     */
    companion object {
        /** Lives as long as the process; profile refreshes and the like run here. */
        val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    /**
     * Kodein.lazy defers this block until kodein is first read. Each instance() call inside a
     * lambda runs only when that binding is first requested, so declaration order does not matter.
     */
    override val kodein by Kodein.lazy {
        val app = this@BreadApp

        // A provider returning applicationContext, never an Activity, so objects that keep the
        // Context do not hold on to a screen.
        bind<Context>() with provider { app.applicationContext }
        bindSingleton<AppContextProvider>(AppContextProviderBinding(app))
        bindSingleton<AndroidPreferences>(AndroidPreferencesProvider(app))
        bindSingleton<RWAnalytics>(RWAnalyticsImplProvider)
        // One instance for the app: PinLayout's PIN check and PromptManager both resolve this same
        // BrdUserManager.
        bind<BrdUserManager>() with singleton { BrdUserManager(app) }
        bindSingleton<NavigationTargetAnalyticImpl>(NavigationTargetAnalyticImplProvider)

        // Moshi, its converter factory and the response mapper are singletons, so every instance()
        // that resolves one of them gets the same object.
        bind<Moshi>() with singleton { NetworkModule.provideMoshi() }
        bind<MoshiConverterFactory>() with singleton { NetworkModule.provideMoshiConverterFactory(instance()) }
        bind<PelbeNiaApiResponseMapper>() with singleton { PelbeNiaApiResponseMapper(instance()) }
        bindSingleton<PelbeNiaApiInterceptor>(PelbeNiaApiInterceptorImplBinding(app))
        bindSingleton<PelbeNiaOkHttpClientProvider>(PelbeNiaOkHttpClientProviderBinding)

        // Registration, KYC, exchange, 2FA and paymail are each bound as a Service and an Api;
        // only the Api bindings receive the app.
        bindSingleton<RegistrationService>(RegistrationServiceBinding)
        bindSingleton<RegistrationApi>(RegistrationApiBinding(app))
        bindSingleton<SardineManager>(SardineManagerProvider(app))
        bindSingleton<KycService>(KycServiceBinding)
        bindSingleton<KycApi>(KycApiBinding(app))
        bindSingleton<ExchangeService>(ExchangeServiceBinding)
        bindSingleton<ExchangeApi>(ExchangeApiBinding(app))
        bindSingleton<TwoFactorAuthService>(TwoFactorAuthServiceBinding)
        bindSingleton<TwoFactorAuthApi>(TwoFactorAuthApiBinding(app))
        bindSingleton<PaymailService>(PaymailServiceBinding)
        bindSingleton<PaymailApi>(PaymailApiBinding(app))
        bindSingleton<BchConverterService>(BchConverterServiceProvider)
        bindSingleton<LoqateService>(LoqateServiceProvider)
        bindSingleton<LoqateApi>(LoqateApiProvider)
        // The named arguments are resolved by their parameter types, giving the shared converter
        // factory and the shared OkHttp client provider.
        bind<AppVersionService>() with singleton {
            NetworkModule.provideAppVersionService(moshiConverter = instance(), okHttpProvider = instance())
        }
        // Depends on AppVersionService from the binding above; the container builds it on first
        // request.
        bind<AppVersionApi>() with singleton {
            NetworkModule.provideAppVersionApi(
                context = app,
                appVersionService = instance(),
                responseMapper = instance()
            )
        }

        bindSingleton<ProfileManager>(ProfileManagerProvider(app))
        bindSingleton<UpdateAppManager>(UpdateAppManagerBinding)
        bindSingleton<ExchangeAccessRestrictionManager>(ExchangeAccessRestrictionManagerProvider)
        // A singleton, so start runs once, on the first lookup rather than at app start. The
        // repository is built here, not resolved, so only this fetcher holds it.
        bind<ExchangeTransactionsFetcher>() with singleton {
            // Started with the app's scope on first use: refreshData needs the scope start sets.
            ExchangeTransactionsFetcher(exchangeApi = instance(), transactionsRepository = ExchangeTransactionsRepository())
                .also { it.start(applicationScope) }
        }
        bind<PromptManager>() with singleton { PromptManager(profileManager = instance(), brdUserManager = instance()) }
        // Each lookup builds a new use case around the shared KycApi singleton.
        bind<GetGarsavexSessionForKycUseCase>() with provider { GetGarsavexSessionForKycUseCase(kycApi = instance()) }
        bindSingleton<PaymailUtils>(PaymailUtilsProvider)
        bindSingleton<PlaidResponseCodeMapper>(PlaidResponseCodeMapperProvider)
        bindSingleton<RegistrationUtils>(RegistrationUtilsBinding)
        bind<FlagUtil>() with singleton { FlagUtil(appContextProvider = instance()) }
        bind<GenerateBarcode>() with provider { GenerateBarcode() }
        // Providers: each lookup gets a new object, and SaveContentToDownloadsFolder gets the app
        // as its context.
        bind<SaveContentToDownloadsFolder>() with provider { SaveContentToDownloadsFolder(context = app) }
        // A singleton because BreadBox() with no argument calls System.create(); a provider would
        // create a new wallet system on each lookup.
        bind<BreadBox>() with singleton { BreadBox() }
        bindSingleton<ExchangeHelper>(ExchangeHelperProvider)
        bind<RatesRepository>() with singleton { RatesRepository() }
        bindSingleton<CreateFeeAmountData>(CreateFeeAmountDataProvider)
        bindSingleton<EstimateSendingFee>(EstimateSendingFeeProvider)
        bindSingleton<EstimateReceivingFee>(EstimateReceivingFeeProvider)
        // Bound as a singleton, unlike the use cases further down, which are providers.
        bindSingleton<ExchangeDepositUseCase>(ExchangeDepositUseCaseProvider(app))
        // The one WalletMetaDataProvider. The two bindings below return this instance, so all
        // three types share its state.
        bind<WalletMetaDataProvider>() with singleton { WalletMetaDataProvider(breadBox = instance()) }
        bind<AccountMetaDataProvider>() with provider { instance<WalletMetaDataProvider>() }
        // The provider re-resolves the singleton on each lookup; it never makes a new
        // WalletMetaDataProvider.
        bind<WalletProvider>() with provider { instance<WalletMetaDataProvider>() }
        // Exchange: what the buy/sell/swap view model factories resolve.
        bind<GetWalletEnabled>() with provider { GetWalletEnabled(acctMetaDataProvider = instance()) }
        // Each lookup builds a new GetSellBuyPreselectedWallets and a new GetWalletEnabled. These
        // reach the shared WalletMetaDataProvider through the AccountMetaDataProvider binding.
        bind<GetSellBuyPreselectedWallets>() with provider { GetSellBuyPreselectedWallets(getWalletEnabled = instance()) }
        // Reads balances through the BreadBox singleton, so it uses the same wallet system as
        // every other caller.
        bind<GetCryptoBalance>() with provider { GetCryptoBalance(breadBox = instance()) }
        bind<ExchangeCalculator>() with provider { ExchangeCalculator() }
        // Built once from the exchange module's BuildConfig, named in full because that class
        // lives in another package.
        bind<CheckoutAPIClient>() with singleton { CheckoutAPIClient(com.pelbenia.exchange.BuildConfig.DEFAULT_CLIENT_TOKEN) }
    }

    /**
     * The shared preference and clipboard holders need the app before any screen runs. The latest
     * app version is fetched once per start, so the exchange gate can ask for an update when this
     * build is too old.
     */
    override fun onCreate() {
        super.onCreate()
        BRSharedPrefs.initialize(this)
        BRClipboardManager.initialize(this)
        // The first direct lookup: it runs the lazy binding block, but only UpdateAppManager and
        // what it depends on are built here.
        val updateAppManager = direct.instance<UpdateAppManager>()
        // Launched on the application scope; onCreate does not wait for it to finish.
        applicationScope.launch { updateAppManager.updateLatestVersion() }
    }
}

/**
 * Binds [T] to the container's one instance made by a provider class of this package. Those take
 * the container as NoArgSimpleBindingKodein<Any> while the builder's context type is Any?: the
 * same object at run time, so it is handed over as is.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Kodein.Builder.bindSingleton(
    noinline creator: (NoArgSimpleBindingKodein<Any>) -> T
) {
    // creator runs once, on the first lookup of T. Because T is reified, the binding key is the
    // type named at the call site (bindSingleton<RWAnalytics>(...) binds RWAnalytics), not the
    // creator's return class.
    bind<T>() with singleton { creator(this as NoArgSimpleBindingKodein<Any>) }
}

/** The same for provider classes written against the Java-side function interface. */
@JvmName("bindSingletonFunction1")
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Kodein.Builder.bindSingleton(
    creator: kotlin.jvm.functions.Function1<NoArgSimpleBindingKodein<Any>, out T>
) {
    // Both overloads erase to the same Function1 parameter on the JVM, so @JvmName is needed to
    // keep their signatures apart.
    bind<T>() with singleton { creator.invoke(this as NoArgSimpleBindingKodein<Any>) }
}
