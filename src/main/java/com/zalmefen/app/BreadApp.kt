package com.zalmefen.app

import android.app.Application
import android.content.Context
import com.brd.prefs.AndroidPreferences
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.RWAnalytics
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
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
import com.pelbenia.registration.utils.UpdateAppManager
import com.squareup.moshi.Moshi
import com.zalmefen.breadbox.BreadBox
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

    companion object {
        /** Lives as long as the process; profile refreshes and the like run here. */
        val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    override val kodein by Kodein.lazy {
        val app = this@BreadApp

        bind<Context>() with provider { app.applicationContext }
        bind<AppContextProvider>() with singleton(creator = AppContextProviderBinding(app))
        bind<AndroidPreferences>() with singleton(creator = AndroidPreferencesProvider(app))
        bind<RWAnalytics>() with singleton(creator = RWAnalyticsImplProvider)
        bind<BrdUserManager>() with singleton { BrdUserManager(app) }
        bind<NavigationTargetAnalyticImpl>() with singleton(creator = NavigationTargetAnalyticImplProvider)

        bind<Moshi>() with singleton { NetworkModule.provideMoshi() }
        bind<MoshiConverterFactory>() with singleton { NetworkModule.provideMoshiConverterFactory(instance()) }
        bind<PelbeNiaApiResponseMapper>() with singleton { PelbeNiaApiResponseMapper(instance()) }
        bind<PelbeNiaApiInterceptor>() with singleton(creator = PelbeNiaApiInterceptorImplBinding(app))
        bind<PelbeNiaOkHttpClientProvider>() with singleton(creator = PelbeNiaOkHttpClientProviderBinding)

        bind<RegistrationService>() with singleton(creator = RegistrationServiceBinding)
        bind<RegistrationApi>() with singleton(creator = RegistrationApiBinding(app))
        bind<SardineManager>() with singleton(creator = SardineManagerProvider(app))
        bind<KycService>() with singleton(creator = KycServiceBinding)
        bind<KycApi>() with singleton(creator = KycApiBinding(app))
        bind<ExchangeService>() with singleton(creator = ExchangeServiceBinding)
        bind<ExchangeApi>() with singleton(creator = ExchangeApiBinding(app))
        bind<TwoFactorAuthService>() with singleton(creator = TwoFactorAuthServiceBinding)
        bind<TwoFactorAuthApi>() with singleton(creator = TwoFactorAuthApiBinding(app))
        bind<PaymailService>() with singleton(creator = PaymailServiceBinding)
        bind<PaymailApi>() with singleton(creator = PaymailApiBinding(app))
        bind<BchConverterService>() with singleton(creator = BchConverterServiceProvider)
        bind<LoqateService>() with singleton(creator = LoqateServiceProvider)
        bind<LoqateApi>() with singleton(creator = LoqateApiProvider)
        bind<AppVersionService>() with singleton {
            NetworkModule.provideAppVersionService(moshiConverter = instance(), okHttpProvider = instance())
        }
        bind<AppVersionApi>() with singleton {
            NetworkModule.provideAppVersionApi(
                context = app,
                appVersionService = instance(),
                responseMapper = instance()
            )
        }

        bind<ProfileManager>() with singleton(creator = ProfileManagerProvider(app))
        bind<UpdateAppManager>() with singleton(creator = UpdateAppManagerBinding)
        bind<ExchangeAccessRestrictionManager>() with singleton(creator = ExchangeAccessRestrictionManagerProvider)
        bind<ExchangeTransactionsFetcher>() with singleton {
            ExchangeTransactionsFetcher(exchangeApi = instance(), transactionsRepository = ExchangeTransactionsRepository())
        }
        bind<PromptManager>() with singleton { PromptManager(profileManager = instance(), brdUserManager = instance()) }
        bind<GetGarsavexSessionForKycUseCase>() with provider { GetGarsavexSessionForKycUseCase(kycApi = instance()) }
        bind<PaymailUtils>() with singleton(creator = PaymailUtilsProvider)
        bind<BreadBox>() with singleton { BreadBox() }
    }

    /**
     * The latest app version is fetched once per start, so the exchange gate can ask for an
     * update when this build is too old.
     */
    override fun onCreate() {
        super.onCreate()
        val updateAppManager = direct.instance<UpdateAppManager>()
        applicationScope.launch { updateAppManager.updateLatestVersion() }
    }
}
