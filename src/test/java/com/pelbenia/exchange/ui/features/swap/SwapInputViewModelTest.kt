/*
 * Runs SwapInputViewModel with its real converter, validator, fee estimators and balance use case
 * against a MockWebServer whose dispatcher answers currency and quote requests. Each quote
 * response gets a new id and an expiry set a fixed time after the moment it is served, so the
 * tests can watch the view model ask for a new quote when the old one runs out. Effects are
 * collected through viewModelScope, and waitFor advances the main looper clock so that delayed
 * timer posts run. One test covers quote renewal with its countdown; the other covers converting a
 * typed source amount through the quote and both network fees.
 */
package com.pelbenia.exchange.ui.features.swap

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.blockset.walletkit.System
import com.pelbenia.common.ui.base.PelbeNiaContract
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.common.utils.ExchangeCalculator
import com.pelbenia.exchange.data.usecase.GetCryptoBalance
import com.pelbenia.exchange.domain.CreateSwapOrderUseCase
import com.pelbenia.exchange.ui.features.swap.input.AmountConverter
import com.pelbenia.exchange.ui.features.swap.input.SwapInputContract
import com.pelbenia.exchange.ui.features.swap.input.SwapInputFragmentArgs
import com.pelbenia.exchange.ui.features.swap.input.SwapInputFragmentValidator
import com.pelbenia.exchange.ui.features.swap.input.SwapInputViewModel
import com.pelbenia.exchange.utils.CreateFeeAmountData
import com.pelbenia.exchange.utils.EstimateReceivingFee
import com.pelbenia.exchange.utils.EstimateSendingFee
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeApi
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.exchange.ExchangeTransactionsRepository
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.registration.model.Profile
import com.pelbenia.network.registration.type.KycStatus
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.ProfileManager
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.repository.RatesRepository
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SwapInputViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Written on the server thread and read by the test, hence the thread-safe list; its size also
     * numbers the quote ids.
     */
    private val quoteRequests = CopyOnWriteArrayList<String>()
    /**
     * Read each time a quote is served, so a test sets it before building the view model; 600000
     * ms keeps a quote valid for ten minutes.
     */
    private var quoteLifetimeMs = 600_000L

    /** btc -> eth at 15, with a 0.1 ETH receiving fee worth 0.01 BTC; each quote gets a new id. */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Any path other than the two handled gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/supported-currencies") ->
                    MockResponse().setBody("""{"supported_currencies":["btc","eth"],"ach_supported_currencies":[]}""")
                request.path!!.startsWith("/quote") -> {
                    quoteRequests += request.path!!
                    // expires_at is computed from the wall clock at dispatch time, so each quote
                    // is valid for quoteLifetimeMs from the moment it is served.
                    MockResponse().setBody(
                        """{"quote_id":"q${quoteRequests.size}","type":"SWAP","exchange_rate":"15",
                           "to_fee":"0.1","to_fee_currency":{"fee_currency":"eth","rate":"1","deposit_rate":"10"},
                           "minimum_value_usd":"1","maximum_value_usd":"100000",
                           "expires_at":${java.lang.System.currentTimeMillis() + quoteLifetimeMs}}"""
                    )
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi())).build()
    private val mapper = PelbeNiaApiResponseMapper(NetworkModule.provideMoshi())
    private val profile = Profile(null, "a@b.example", null, null, KycStatus.KYC_APPROVED, null, null, null, null, null, true, null, null, null)
    private val profileManager = object : ProfileManager {
        override fun getProfile(): Profile = profile
        override fun setProfile(profile: Profile?) = Unit
        override fun profileChanges() = flowOf<Profile?>(profile)
        override fun updateProfile() = Unit
        override fun updateProfileWithCallback(onSuccess: () -> Unit, onError: () -> Unit) = Unit
        override fun removeProfile() = Unit
    }

    @After
    fun tearDown() = server.shutdown()

    private fun viewModel(): SwapInputViewModel {
        val api = ExchangeApi(context, retrofit.create(ExchangeService::class.java), profileManager, mapper)
        val breadBox = BreadBox(System.create("btc=3,eth=10"))
        // These rates price the fiat amounts checked in the second test: 40000 per BTC and 2000
        // per ETH.
        val rates = RatesRepository("btc=40000,eth=2000,usd=1")
        val feeData = CreateFeeAmountData(rates)
        val repository = ExchangeTransactionsRepository()
        return SwapInputViewModel(
            savedStateHandle = SwapInputFragmentArgs("btc", "eth").toSavedStateHandle(),
            exchangeApi = api,
            profileManager = profileManager,
            appContextProvider = AppContextProvider(RuntimeEnvironment.getApplication()),
            validator = SwapInputFragmentValidator(),
            amountConverter = AmountConverter(rates, EstimateSendingFee(breadBox, feeData), ExchangeCalculator(), EstimateReceivingFee(feeData), "USD"),
            getCryptoBalance = GetCryptoBalance(breadBox),
            breadBox = breadBox,
            userManager = BrdUserManager(context),
            exchangeHelper = ExchangeHelper(breadBox, ExchangeTransactionsFetcher(api, repository), object : com.zalmefen.platform.interfaces.AccountMetaDataProvider {
                override fun enabledWallets() = flowOf(listOf("btc", "eth"))
            }),
            createSwapOrder = CreateSwapOrderUseCase(api),
            exchangeTransactionsRepository = repository,
            getGarsavexSessionForKyc = GetGarsavexSessionForKycUseCase(
                NetworkModule.provideKycApi(context, retrofit.create(KycService::class.java), mapper)
            ),
        )
    }

    /** Runs the main looper, moving its clock on, until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds of wall time, which also covers the 2.5-second quote life in the first test.
        val end = java.lang.System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(java.lang.System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the looper clock by 50 ms on each pass, so delayed posts such as timer
            // ticks run as the loop repeats.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * A thread-safe list, because the test thread reads it while the collector adds to it.
     */
    private fun SwapInputViewModel.collectEffects() = CopyOnWriteArrayList<PelbeNiaContract.Effect>().also { list ->
        viewModelScope.launch { effect.collect { list += it } }
    }

    /**
     * Null until the view model reaches its loaded state.
     */
    private val SwapInputViewModel.loaded get() = currentLoadedState

    @Test
    fun quoteIsRequestedAgainWhenItsCountdownEnds() {
        // A 2500 ms lifetime gives a countdown that starts at 2 seconds.
        quoteLifetimeMs = 2_500
        val viewModel = viewModel()
        val effects = viewModel.collectEffects()
        waitFor { viewModel.loaded?.quoteResponse?.quoteId == "q1" }
        // Only one request has been made so far, and it asks for a btc to eth swap quote.
        assertTrue(quoteRequests.single().contains("from=btc&to=eth&type=SWAP"))

        // A second quote id shows that the view model asked again after the first quote expired.
        waitFor { viewModel.loaded?.quoteResponse?.quoteId == "q2" }
        // The countdown went 2, 1 before asking again at zero.
        val ticks = effects.filterIsInstance<SwapInputContract.Effect.UpdateTimer>().map { it.timeLeft }
        // take(3).distinct() allows one repeated tick: [2, 1, 1] and [2, 2, 1] both pass, but a 0
        // or a 3 among the first three ticks fails.
        assertEquals(listOf(2, 1), ticks.take(3).distinct())
    }

    @Test
    fun sourceAmountIsConvertedThroughTheQuoteWithBothFees() {
        val viewModel = viewModel()
        val effects = viewModel.collectEffects()
        waitFor { viewModel.loaded?.quoteResponse != null }

        // A single change event, which the view model converts through the current quote.
        viewModel.setEvent(SwapInputContract.Event.SourceCryptoAmountChanged(BigDecimal("2")))
        waitFor { effects.any { it is SwapInputContract.Effect.UpdateAmounts } }
        // Read after the effect has arrived, so the state already holds the converted amounts;
        // each comparison uses compareTo, which ignores scale.
        val state = viewModel.loaded!!
        // (2 - 0.1 ETH fee / 10 ETH per BTC) * 15 = 29.85 ETH.
        assertEquals(0, BigDecimal("29.85").compareTo(state.destinationCryptoAmount))
        // Fiat values follow the stored rates: 2 BTC at 40000, 29.85 ETH at 2000.
        assertEquals(0, BigDecimal("80000").compareTo(state.sourceFiatAmount))
        assertEquals(0, BigDecimal("59700").compareTo(state.destinationFiatAmount))
        // The receiving fee stays at the quote's to_fee of 0.1 ETH.
        assertEquals(0, BigDecimal("0.1").compareTo(state.receivingNetworkFee!!.cryptoAmount))
        // The sending fee is estimated from the BreadBox wallet rather than left unknown.
        assertTrue(state.sendingNetworkFee is EstimateSendingFee.Result.Estimated)
        assertTrue(state.confirmButtonEnabled)
        // Exactly one UpdateAmounts effect follows the single change, and it carries the same
        // 29.85 as the state.
        val update = effects.filterIsInstance<SwapInputContract.Effect.UpdateAmounts>().single()
        assertEquals(0, BigDecimal("29.85").compareTo(update.destinationCrypto))
    }
}
