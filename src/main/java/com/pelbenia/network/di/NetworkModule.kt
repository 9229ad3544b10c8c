/*
 * Wires the network layer by hand. Each provide…Service method builds a Retrofit client for one
 * backend path from the shared MoshiConverterFactory and the OkHttp client held by
 * PelbeNiaOkHttpClientProvider. The matching provide…Api method wraps that service, mostly
 * together with a Context and the shared PelbeNiaApiResponseMapper. Callers must build in order:
 * provideMoshi, then provideMoshiConverterFactory, then the services, then the APIs. The address
 * lookup service is the exception, because it builds its own OkHttpClient. Nothing is cached here,
 * and every call returns a new instance.
 */
package com.pelbenia.network.di

import android.content.Context
import com.pelbenia.network.PelbeNiaOkHttpClientProvider
import com.pelbenia.network.appversion.AppVersionApi
import com.pelbenia.network.appversion.AppVersionService
import com.pelbenia.network.bchconverter.BchConverterApi
import com.pelbenia.network.bchconverter.BchConverterService
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.exchange.type.KycLimitType
import com.pelbenia.network.kyc.KycApi
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.kyc.type.KycExpressStatus
import com.pelbenia.network.loqate.LoqateApi
import com.pelbenia.network.loqate.LoqateService
import com.pelbenia.network.paymail.PaymailApi
import com.pelbenia.network.paymail.PaymailService
import com.pelbenia.network.registration.RegistrationApi
import com.pelbenia.network.registration.RegistrationService
import com.pelbenia.network.registration.model.KycLimitLevel
import com.pelbenia.network.registration.type.AccessRestrictionReason
import com.pelbenia.network.registration.type.ExchangeLimitInterval
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.registration.type.SsnStatus
import com.pelbenia.network.twofactorauth.TwoFactorAuthApi
import com.pelbenia.network.twofactorauth.TwoFactorAuthService
import com.pelbenia.network.utils.ProfileManager
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager
import com.pelbenia.network.utils.adapter.BigDecimalAdapter
import com.pelbenia.network.utils.adapter.CalendarJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds no state, so whatever calls these methods decides how long each returned instance lives
 * and whether it is shared.
 */
object NetworkModule {

    /**
     * KycApi is constructed positionally as context, service, mapper.
     */
    fun provideKycApi(
        context: Context,
        kycService: KycService,
        responseMapper: PelbeNiaApiResponseMapper,
    ) = KycApi(context, kycService, responseMapper)

    /**
     * Retrofit resolves each relative endpoint path in KycService against this base, so the kyc
     * segment prefixes every call, and a base with a path must end in a slash or Retrofit rejects
     * it at build time.
     */
    fun provideKycService(
        moshiConverter: MoshiConverterFactory,
        okHttpProvider: PelbeNiaOkHttpClientProvider,
    ): KycService = Retrofit.Builder()
        .client(okHttpProvider.okHttpClient)
        .baseUrl("https://api.wallet.example/service/one/kyc/")
        .addConverterFactory(moshiConverter)
        .build()
        .create(KycService::class.java)

    /**
     * ExchangeApi takes the service before profileManager, the reverse of this method's parameter
     * order. The types differ, so swapping them would fail to compile.
     */
    fun provideExchangeApi(
        context: Context,
        profileManager: ProfileManager,
        exchangeService: ExchangeService,
        responseMapper: PelbeNiaApiResponseMapper,
    ) = ExchangeApi(context, exchangeService, profileManager, responseMapper)

    /**
     * Each service method builds a separate Retrofit instance, but all of them take their
     * OkHttpClient from the same provider.
     */
    fun provideExchangeService(
        moshiConverter: MoshiConverterFactory,
        okHttpProvider: PelbeNiaOkHttpClientProvider,
    ): ExchangeService = Retrofit.Builder()
        .client(okHttpProvider.okHttpClient)
        .baseUrl("https://api.wallet.example/service/exchange/")
        .addConverterFactory(moshiConverter)
        .build()
        .create(ExchangeService::class.java)

    fun provideTwoFactorAuthApi(
        context: Context,
        twoFactorAuthService: TwoFactorAuthService,
        responseMapper: PelbeNiaApiResponseMapper,
    ) = TwoFactorAuthApi(context, twoFactorAuthService, responseMapper)

    /**
     * The two-factor, paymail and app-version services share the wallet base path, but each one
     * gets its own Retrofit instance.
     */
    fun provideTwoFactorAuthService(
        moshiConverter: MoshiConverterFactory,
        okHttpProvider: PelbeNiaOkHttpClientProvider,
    ): TwoFactorAuthService = Retrofit.Builder()
        .client(okHttpProvider.okHttpClient)
        .baseUrl("https://api.wallet.example/service/wallet/")
        .addConverterFactory(moshiConverter)
        .build()
        .create(TwoFactorAuthService::class.java)

    fun providePaymailApi(
        context: Context,
        paymailService: PaymailService,
        responseMapper: PelbeNiaApiResponseMapper,
    ) = PaymailApi(context, paymailService, responseMapper)

    fun providePaymailService(
        moshiConverter: MoshiConverterFactory,
        okHttpProvider: PelbeNiaOkHttpClientProvider,
    ): PaymailService = Retrofit.Builder()
        .client(okHttpProvider.okHttpClient)
        .baseUrl("https://api.wallet.example/service/wallet/")
        .addConverterFactory(moshiConverter)
        .build()
        .create(PaymailService::class.java)

    /**
     * RegistrationApi expects the registration service before sardineManager, which differs from
     * the order of this method's parameters.
     */
    fun provideRegistrationApi(
        context: Context,
        sardineManager: SardineManager,
        registrationService: RegistrationService,
        responseMapper: PelbeNiaApiResponseMapper,
    ) = RegistrationApi(context, registrationService, sardineManager, responseMapper)

    /**
     * Registration and the BCH converter both use the bare service base, so their endpoint paths
     * in the interfaces carry any further segments themselves.
     */
    fun provideRegistrationService(
        moshiConverter: MoshiConverterFactory,
        okHttpProvider: PelbeNiaOkHttpClientProvider,
    ): RegistrationService = Retrofit.Builder()
        .client(okHttpProvider.okHttpClient)
        .baseUrl("https://api.wallet.example/service/")
        .addConverterFactory(moshiConverter)
        .build()
        .create(RegistrationService::class.java)

    fun provideBchConverterApi(
        context: Context,
        bchConverterService: BchConverterService,
        responseMapper: PelbeNiaApiResponseMapper,
    ) = BchConverterApi(context, bchConverterService, responseMapper)

    /**
     * This service parses its replies with the shared converter, so BchConverterResponse goes
     * through whatever adapter Moshi resolves for it.
     */
    fun provideBchConverterService(
        moshiConverter: MoshiConverterFactory,
        okHttpProvider: PelbeNiaOkHttpClientProvider,
    ): BchConverterService = Retrofit.Builder()
        .client(okHttpProvider.okHttpClient)
        .baseUrl("https://api.wallet.example/service/")
        .addConverterFactory(moshiConverter)
        .build()
        .create(BchConverterService::class.java)

    fun provideAppVersionApi(
        context: Context,
        appVersionService: AppVersionService,
        responseMapper: PelbeNiaApiResponseMapper,
    ) = AppVersionApi(context, appVersionService, responseMapper)

    /**
     * This shares the wallet base with the two-factor and paymail services.
     */
    fun provideAppVersionService(
        moshiConverter: MoshiConverterFactory,
        okHttpProvider: PelbeNiaOkHttpClientProvider,
    ): AppVersionService = Retrofit.Builder()
        .client(okHttpProvider.okHttpClient)
        .baseUrl("https://api.wallet.example/service/wallet/")
        .addConverterFactory(moshiConverter)
        .build()
        .create(AppVersionService::class.java)

    /**
     * Unlike the other APIs, LoqateApi gets only its service, with no Context or response mapper.
     */
    fun provideLoqateApi(loqateService: LoqateService) =
        LoqateApi(loqateService)

    /**
     * This builds its own client instead of using PelbeNiaOkHttpClientProvider, so nothing
     * configured on the shared client applies to these calls.
     */
    fun provideLoqateService(moshiConverter: MoshiConverterFactory): LoqateService {
        // The read, write, connect and whole-call limits are each 30 seconds. callTimeout bounds
        // the entire call, so a slow reply is cut off at 30 seconds in total even if each read
        // stays under its own limit.
        val client = stubs.backend.StandInRouting.install(OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS))
            .build()
        // This base URL has no path, which Retrofit accepts without a trailing slash, so
        // LoqateService endpoint paths resolve from the host root.
        return Retrofit.Builder()
            .client(client)
            .baseUrl("https://api.addressy.com")
            .addConverterFactory(moshiConverter)
            .build()
            .create(LoqateService::class.java)
    }

    /**
     * Adapters added with add are consulted before KotlinJsonAdapterFactory, which addLast puts at
     * the end as the reflective fallback for any class with no more specific adapter.
     * PaymentInstrument is chosen by its type field: "card" decodes as Card and "bank_account" as
     * BankAccount. Any other label throws, because no default subtype is set.
     */
    fun provideMoshi(): Moshi {
        // Each listed enum decodes an unrecognised string to its UNKNOWN constant instead of
        // failing, so new server values still parse. Only AccessRestrictionReason is wrapped in
        // nullSafe, so a JSON null reads as null for it alone, while for the other enums a null
        // reaches the enum adapter directly.
        return Moshi.Builder()
            .add(KycStatus::class.java, EnumJsonAdapter.create(KycStatus::class.java)
                .withUnknownFallback(KycStatus.UNKNOWN))
            .add(AccessRestrictionReason::class.java, EnumJsonAdapter.create(AccessRestrictionReason::class.java)
                .withUnknownFallback(AccessRestrictionReason.UNKNOWN)
                .nullSafe())
            .add(ExchangeLimitInterval::class.java, EnumJsonAdapter.create(ExchangeLimitInterval::class.java)
                .withUnknownFallback(ExchangeLimitInterval.UNKNOWN))
            .add(ExchangeType::class.java, EnumJsonAdapter.create(ExchangeType::class.java)
                .withUnknownFallback(ExchangeType.UNKNOWN))
            .add(SsnStatus::class.java, EnumJsonAdapter.create(SsnStatus::class.java)
                .withUnknownFallback(SsnStatus.UNKNOWN))
            .add(KycExpressStatus::class.java, EnumJsonAdapter.create(KycExpressStatus::class.java)
                .withUnknownFallback(KycExpressStatus.UNKNOWN))
            .add(KycLimitType::class.java, EnumJsonAdapter.create(KycLimitType::class.java)
                .withUnknownFallback(KycLimitType.UNKNOWN))
            .add(KycLimitLevel::class.java, EnumJsonAdapter.create(KycLimitLevel::class.java)
                .withUnknownFallback(KycLimitLevel.UNKNOWN))
            .add(PolymorphicJsonAdapterFactory.of(PaymentInstrument::class.java, "type")
                .withSubtype(PaymentInstrument.Card::class.java, "card")
                .withSubtype(PaymentInstrument.BankAccount::class.java, "bank_account"))
            .add(BigDecimalAdapter)
            .add(Calendar::class.java, CalendarJsonAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * The services above must receive this factory so their request and response bodies go through
     * the adapters registered in provideMoshi.
     */
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

}
