/*
 * Builds SellInputViewModel on the real network layers against a MockWebServer. The server's
 * dispatcher answers the instruments, currencies and quote paths and records each quote request as
 * "from>to type". loaded constructs a view model for one screen type with a btc balance of 0.01
 * and only btc enabled, then polls until its state is Loaded. The test checks that each withdrawal
 * type selects its own instrument and requests its own quote. It also checks that an entered fiat
 * amount ends in an OpenWithdrawalPreview effect carrying the matching crypto amount, quote and
 * instrument.
 */
package com.pelbenia.exchange.ui.features.sell

import com.blockset.walletkit.System
import com.pelbenia.common.utils.AppContextProvider
import com.pelbenia.exchange.data.enums.SellScreenType
import com.pelbenia.exchange.data.usecase.GetCryptoBalance
import com.pelbenia.exchange.data.usecase.GetPlaidAccountIdForRelinking
import com.pelbenia.exchange.data.usecase.GetSellBuyPreselectedWallets
import com.pelbenia.exchange.data.usecase.GetWalletEnabled
import com.pelbenia.exchange.ui.features.sell.input.SellInputContract
import com.pelbenia.exchange.ui.features.sell.input.SellInputFragmentArgs
import com.pelbenia.exchange.ui.features.sell.input.SellInputFragmentValidator
import com.pelbenia.exchange.ui.features.sell.input.SellInputViewModel
import com.pelbenia.kyc.domain.GetGarsavexSessionForKycUseCase
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.kyc.KycService
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.zalmefen.breadbox.BreadBox
import com.zalmefen.platform.interfaces.AccountMetaDataProvider
import kotlinx.coroutines.flow.flowOf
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
import retrofit2.Retrofit
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SellInputViewModelTest {
    /**
     * Written on the server's dispatch thread and read on the test thread, so both sides lock on
     * the list.
     */
    private val quotes = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Requests are routed by path alone; any path not listed gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/sell-payment-instruments" -> MockResponse().setBody(
                    """{"payment_instruments":[
                       {"type":"card","id":"card-1","used_on_buy":true,"fingerprint":"fp","expiry_month":12,"expiry_year":2030,"scheme":"visa","last4":"4242"},
                       {"type":"bank_account","id":"acc-1","account_name":"Checking","last4":"6789","status":"OK"}]}"""
                )
                "/supported-currencies" -> MockResponse().setBody("""{"supported_currencies":["btc"],"ach_supported_currencies":["btc"]}""")
                "/quote" -> {
                    // The !! makes dispatch throw when the type parameter is missing.
                    val type = request.requestUrl!!.queryParameter("type")!!
                    // For example, a card sell of btc to USD is recorded as "btc>USD SELL_CARD".
                    synchronized(quotes) { quotes += "${request.requestUrl!!.queryParameter("from")}>${request.requestUrl!!.queryParameter("to")} $type" }
                    // The quote id echoes the type, as in q-SELL_CARD; the rate is 20000 with a
                    // range of 10 to 1000 USD, and expires_at is Long.MAX_VALUE so the quote stays
                    // valid.
                    MockResponse().setBody(
                        """{"quote_id":"q-$type","type":"$type","exchange_rate":20000,"minimum_value_usd":10,
                           "maximum_value_usd":1000,"expires_at":${Long.MAX_VALUE}}"""
                    )
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Started inside apply, so the server is running before the retrofit field below reads its
        // URL; property initialisers run in declaration order.
        start()
    }
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = NetworkModule.provideMoshi()
    /**
     * clientFor sends every request to this server whatever host the service names, keeping path
     * and query.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).client(clientFor(server))
        .addConverterFactory(NetworkModule.provideMoshiConverterFactory(moshi)).build()
    private val mapper = PelbeNiaApiResponseMapper(moshi)
    /**
     * A profile manager holding no profile.
     */
    private val exchangeApi = NetworkModule.provideExchangeApi(context, FixedProfileManager(null), retrofit.create(ExchangeService::class.java), mapper)
    /**
     * Only btc is reported as enabled, so the btc wallet counts as enabled for the view model.
     */
    private val getWalletEnabled = GetWalletEnabled(object : AccountMetaDataProvider {
        override fun enabledWallets() = flowOf(listOf("btc"))
    })

    @After
    fun tearDown() = server.shutdown()

    private fun loaded(screenType: SellScreenType): Pair<SellInputViewModel, SellInputContract.State.Loaded> {
        // The wallet system is created with "btc=0.01", which is the balance the amount below is
        // checked against.
        val vm = SellInputViewModel(
            SellInputFragmentArgs(screenType, "btc").toSavedStateHandle(),
            exchangeApi,
            FixedProfileManager(null),
            AppContextProvider(context),
            SellInputFragmentValidator(),
            GetCryptoBalance(BreadBox(System.create("btc=0.01"))),
            getWalletEnabled,
            GetSellBuyPreselectedWallets(getWalletEnabled),
            GetPlaidAccountIdForRelinking(),
            GetGarsavexSessionForKycUseCase(NetworkModule.provideKycApi(context, retrofit.create(KycService::class.java), mapper)),
        )
        // Polls up to 500 times at 10 ms, about five seconds; the return inside the repeat lambda
        // leaves loaded itself with the pair.
        repeat(500) { (vm.currentState as? SellInputContract.State.Loaded)?.let { return vm to it }; Thread.sleep(10) }
        // The message carries the last state seen, so a timeout shows where loading stopped.
        throw AssertionError("not loaded: ${vm.currentState}")
    }

    @Test
    fun chosenWithdrawalTypeSelectsItsInstrumentAndSellsTheEnteredAmount() {
        // Bank mode selects the bank account, acc-1, from the two instruments.
        val (_, ach) = loaded(SellScreenType.WITHDRAW_ACH)
        assertEquals(SellScreenType.WITHDRAW_ACH to "acc-1", ach.screenType to ach.selectedPaymentMethod?.id)

        val (vm, card) = loaded(SellScreenType.WITHDRAW_CARD)
        assertEquals(SellScreenType.WITHDRAW_CARD to "card-1", card.screenType to card.selectedPaymentMethod?.id)
        // Each view model asked for its own quote type, in the order the two were loaded.
        assertEquals(listOf("btc>USD SELL_ACH", "btc>USD SELL_CARD"), synchronized(quotes) { quotes.toList() })

        // 100 USD at 20000 USD a coin is 0.005 btc, within the 0.01 balance.
        vm.onFiatAmountChanged(BigDecimal("100"), changeByUser = true)
        // 100 USD at 20000 is 0.005 btc, inside the 0.01 balance and the 10 to 1000 USD range.
        assertTrue((vm.currentState as SellInputContract.State.Loaded).continueButtonEnabled)
        vm.onContinueClicked()
        // Reads at most five effects lazily and skips others until the preview; first() throws if
        // none of them is the preview.
        val preview = generateSequence { vm.awaitEffect() }.take(5)
            .filterIsInstance<SellInputContract.Effect.OpenWithdrawalPreview>().first()
        // compareTo ignores scale, so 0.005 and 0.0050 count as equal.
        assertEquals(0, BigDecimal("0.005").compareTo(preview.cryptoAmount))
        // The preview must carry the card quote's id and the instrument the card view model
        // selected.
        assertEquals(Triple("btc", "q-SELL_CARD", card.selectedPaymentMethod as PaymentInstrument), Triple(preview.cryptoCurrency, preview.quoteResponse.quoteId, preview.paymentInstrument))
    }
}
