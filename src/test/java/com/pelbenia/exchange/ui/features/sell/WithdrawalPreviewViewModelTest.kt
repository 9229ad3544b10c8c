/*
 * Drives WithdrawalPreviewViewModel against a MockWebServer through the real exchange and KYC
 * APIs, a BreadBox wallet and the sell use cases, and checks what a confirmed sell does. The
 * viewModel helper stores a recovery phrase, builds a quote whose expiry the test chooses, and
 * passes the navigation arguments to the view model as a SavedStateHandle. One test queues the
 * create-order response and confirms the sell, then reads back both the request body and the
 * transfer recorded in the ETH wallet. The other uses an expired quote and checks that no request
 * reaches the server.
 */
package com.pelbenia.exchange.ui.features.sell

import android.content.Context
import android.util.Base64
import com.blockset.walletkit.System
import com.pelbenia.common.utils.SingularHandler
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.data.usecase.CheckBiometricStatus
import com.pelbenia.exchange.domain.CreateSellOrderUseCase
import com.pelbenia.exchange.ui.features.sell.preview.WithdrawalPreviewContract
import com.pelbenia.exchange.ui.features.sell.preview.WithdrawalPreviewFragmentArgs
import com.pelbenia.exchange.ui.features.sell.preview.WithdrawalPreviewViewModel
import com.pelbenia.exchange.utils.ExchangeHelper
import com.pelbenia.exchange.utils.usecase.ExchangeDepositUseCase
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.exchange.ExchangeTransactionsFetcher
import com.pelbenia.network.exchange.ExchangeTransactionsRepository
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.response.QuoteResponse
import com.pelbenia.network.exchange.type.ExchangeType
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.pelbenia.network.utils.SardineManager
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import com.zalmefen.tools.security.BrdUserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class WithdrawalPreviewViewModelTest {
    /**
     * Started at construction so its URL exists when retrofit is built below; tearDown shuts it
     * down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = NetworkModule.provideMoshi()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).client(clientFor(server))
        .addConverterFactory(NetworkModule.provideMoshiConverterFactory(moshi)).build()
    private val mapper = PelbeNiaApiResponseMapper(moshi)
    /**
     * The null passed here means the exchange API and the view model see no signed-in profile.
     */
    private val profileManager = FixedProfileManager(null)
    private val exchangeApi = NetworkModule.provideExchangeApi(context, profileManager, retrofit.create(ExchangeService::class.java), mapper)
    private val kycApi = NetworkModule.provideKycApi(context, retrofit.create(KycService::class.java), mapper)
    private val breadBox = BreadBox(System.create("eth=1"))
    /**
     * The same card object is used in the expected effect and gives the expected destination id
     * "card-1", so both comparisons depend on it.
     */
    private val card = PaymentInstrument.Card("card-1", true, "fp", 12, 2030, "visa", null, "4242", null)

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a fresh view model for each test; expiresAt goes straight into the quote, so
     * Long.MAX_VALUE keeps the quote valid and 0 puts its expiry in the past.
     */
    private fun viewModel(expiresAt: Long): WithdrawalPreviewViewModel {
        // Sending needs the recovery phrase the wallet was set up with.
        context.getSharedPreferences("userManager", Context.MODE_PRIVATE).edit().putString(
            "phrase", Base64.encodeToString(List(12) { "word" }.joinToString(" ").toByteArray(), Base64.NO_WRAP)
        ).commit()
        // start receives a scope whose Job is already cancelled, so coroutines launched in that
        // scope are cancelled before they run.
        val fetcher = ExchangeTransactionsFetcher(exchangeApi, ExchangeTransactionsRepository())
            .apply { start(CoroutineScope(Job().apply { cancel() })) }
        val helper = ExchangeHelper(breadBox, fetcher, object : AccountMetaDataProvider {
            override fun enabledWallets() = flowOf(listOf("eth"))
        })
        // Worked example for the first test: 0.5 ETH at 2000 is 1000, and taking the 1% fee leaves
        // the 990 that the order must withdraw.
        val quote = QuoteResponse(
            "q-1", ExchangeType.SELL_CARD, BigDecimal("2000"), null, null, null, null, 1f, null,
            BigDecimal("10"), BigDecimal("5000"), null, expiresAt,
        )
        return WithdrawalPreviewViewModel(
            WithdrawalPreviewFragmentArgs(BigDecimal("0.5"), "USD", "eth", quote, card).toSavedStateHandle(),
            kycApi,
            exchangeApi,
            profileManager,
            SingularHandler,
            CreateSellOrderUseCase(exchangeApi),
            ExchangeDepositUseCase(context, breadBox, BrdUserManager(context), helper),
            CheckBiometricStatus(kycApi),
            SardineManager(kycApi, context, CoroutineScope(Job().apply { cancel() })),
        )
    }

    @Test
    fun confirmedSellDepositsTheCryptoAndOpensProcessing() {
        val address = "0x" + "1".repeat(40)
        // The only queued response answers the create-order call, and its address is the target
        // the ETH deposit must use.
        server.enqueue(MockResponse().setBody("""{"exchange_id":"ex-1","amount":0.5,"currency":"eth","address":"$address"}"""))
        val vm = viewModel(expiresAt = Long.MAX_VALUE)
        // Accepting the terms is the precondition for the confirm button, and it is checked before
        // authentication succeeds.
        vm.onTermsChanged(true)
        assertTrue(vm.currentState.confirmButtonEnabled)

        vm.onUserAuthenticationSucceed()
        assertEquals(WithdrawalPreviewContract.Effect.PaymentProcessing("ex-1", card, LivenessCheckStatus.NONE), vm.awaitEffect())

        // The crypto amount is the deposit; the fiat total after the 1% card fee is the withdrawal.
        val request = server.takeRequest()
        val body = JSONObject(request.body.readUtf8())
        assertEquals("/create", request.path)
        // compareTo ignores scale, so "0.5" and "0.50" count as equal here and in the next check.
        assertEquals(0, BigDecimal("0.5").compareTo(BigDecimal(body.getString("deposit_quantity"))))
        assertEquals(0, BigDecimal("990").compareTo(BigDecimal(body.getString("withdrawal_quantity"))))
        assertEquals("q-1" to "card-1", body.getString("quote_id") to body.getString("destination"))
        // The wallet is read after the effect has arrived, and it must hold exactly one transfer,
        // sent to the server's address and already included.
        val wallet = runBlocking { breadBox.wallet("eth").first() }
        assertEquals(address, wallet.transfers.single().target.toString())
        assertEquals("INCLUDED", wallet.transfers.single().state.type.name)
    }

    @Test
    fun expiredQuoteLeadsToTheTimeoutScreenWithoutAnOrder() {
        val vm = viewModel(expiresAt = 0)
        // With the quote past its expiry, a successful PIN check must lead to the timeout screen;
        // a request count of zero shows that no order was created.
        vm.onUserAuthenticationSucceed()
        assertEquals(WithdrawalPreviewContract.Effect.TimeoutScreen, vm.awaitEffect())
        assertEquals(0, server.requestCount)
    }
}
