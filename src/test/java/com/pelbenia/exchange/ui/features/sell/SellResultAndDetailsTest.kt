/*
 * Covers the sell result screen and the sell details screen. processing builds
 * WithdrawalProcessingViewModel from navigation args holding an exchange id, a liveness status and
 * a bank account. A null id gives a failed state whose description follows the liveness status,
 * while an id is passed on when details are opened. The details test enqueues one order reply,
 * loads it and checks the request path, the subtotal, the fee title and copying the transaction
 * id. It also checks that a 404 reply becomes an error effect and an Error state.
 */
package com.pelbenia.exchange.ui.features.sell

import androidx.lifecycle.SavedStateHandle
import com.pelbenia.common.ui.base.PelbeNiaUiEffect
import com.pelbenia.exchange.data.enums.LivenessCheckStatus
import com.pelbenia.exchange.ui.features.sell.details.SellDetailsContract
import com.pelbenia.exchange.ui.features.sell.details.SellDetailsViewModel
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingContract
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingFragmentArgs
import com.pelbenia.exchange.ui.features.sell.processing.WithdrawalProcessingViewModel
import com.pelbenia.network.di.NetworkModule
import com.pelbenia.network.exchange.ExchangeService
import com.pelbenia.network.exchange.model.PaymentInstrument
import com.pelbenia.network.exchange.type.PaymentInstrumentStatus
import com.pelbenia.network.utils.PelbeNiaApiResponseMapper
import com.zalmefen.theme.R
import com.zalmefen.tools.manager.BRClipboardManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SellResultAndDetailsTest {
    /**
     * No dispatcher is set, so the server answers requests with the enqueued responses in order.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = NetworkModule.provideMoshi()
    private val exchangeApi = NetworkModule.provideExchangeApi(
        context,
        FixedProfileManager(null),
        Retrofit.Builder().baseUrl(server.url("/")).client(clientFor(server))
            .addConverterFactory(NetworkModule.provideMoshiConverterFactory(moshi)).build()
            .create(ExchangeService::class.java),
        PelbeNiaApiResponseMapper(moshi),
    )
    /**
     * The bank account passed through the processing args.
     */
    private val bank = PaymentInstrument.BankAccount("acc-1", "Checking", "6789", PaymentInstrumentStatus.OK)

    @After
    fun tearDown() = server.shutdown()

    private fun processing(exchangeId: String?, liveness: LivenessCheckStatus) =
        WithdrawalProcessingViewModel(WithdrawalProcessingFragmentArgs(exchangeId, liveness, bank).toSavedStateHandle(), exchangeApi)

    @Test
    fun resultFollowsTheExchangeIdAndTheLivenessStatus() {
        // No exchange id with LIMIT_EXCEEDED gives the liveness-limit description.
        val failed = processing(null, LivenessCheckStatus.LIMIT_EXCEEDED).currentState as WithdrawalProcessingContract.State.WithdrawalFailed
        assertEquals(R.string.ErrorMessages_LivenessCheckLimit_Description, failed.description)
        // No exchange id with NONE gives the general withdrawal error text.
        val bankFailed = processing(null, LivenessCheckStatus.NONE).currentState as WithdrawalProcessingContract.State.WithdrawalFailed
        assertEquals(R.string.Sell_WithdrawalErrorText, bankFailed.description)

        // With an id the withdrawal succeeded, and the id is carried into GoToSellDetails.
        val done = processing("ex-7", LivenessCheckStatus.NONE)
        done.onSellDetailsClicked()
        assertEquals(WithdrawalProcessingContract.Effect.GoToSellDetails("ex-7"), done.awaitEffect())
    }

    @Test
    fun sellDetailsClickOnAFailedWithdrawalIsIgnored() {
        // A null id with NONE liveness gives the failed state, as in the test above.
        val failed = processing(null, LivenessCheckStatus.NONE)
        // A failed withdrawal has no order to show, so the first effect is the next tap's.
        failed.onSellDetailsClicked()
        failed.onTryDifferentMethodClicked()
        assertEquals(WithdrawalProcessingContract.Effect.BackToSell, failed.awaitEffect())
    }

    @Test
    fun detailsLoadTheOrderAndCopyItsTransactionId() {
        // The clipboard manager needs a context before the view model copies through it.
        BRClipboardManager.initialize(context)
        // The order: 0.5 btc sold at 200, 97 USD received after a 3 USD fee, type SELL_CARD.
        server.enqueue(MockResponse().setBody(
            """{"order_id":"ex-7","status":"COMPLETE","timestamp":1700000000000,"rate":200,"type":"SELL_CARD",
               "source":{"currency":"btc","currency_amount":0.5,"transaction_id":"tx-9"},
               "destination":{"currency":"usd","currency_amount":97,"usd_amount":97,"usd_fee":3}}"""
        ))
        // The order id reaches the view model through the exchangeId key of the saved state.
        val vm = SellDetailsViewModel(SavedStateHandle(mapOf("exchangeId" to "ex-7")), exchangeApi, BRClipboardManager)
        vm.onLoadData()
        // While the order loads a tap is ignored.
        vm.onTransactionIdClicked()
        // Waits at most 300 checks of 10 ms while the state is Loading.
        repeat(300) { if (vm.currentState is SellDetailsContract.State.Loading) Thread.sleep(10) }
        // takeRequest returns the first recorded request, showing the id placed in the
        // /v2/exchange path.
        assertEquals("/v2/exchange/ex-7", server.takeRequest().path)

        val loaded = vm.currentState as SellDetailsContract.State.Loaded
        // The fee is taken from what the user receives: 97 received plus a 3 card fee is 100.
        assertEquals(BigDecimal("100"), loaded.subtotalAmount)
        // A SELL_CARD order titles its extra fee as a card fee.
        assertEquals(R.string.Swap_CardFee, loaded.extraFeeTitle)
        vm.onTransactionIdClicked()
        // The copy is confirmed with an info message.
        assertEquals(PelbeNiaUiEffect.ShowInfoRes(R.string.Receive_copied), vm.awaitEffect())
        // The source's transaction id is what lands on the clipboard.
        assertEquals("tx-9", BRClipboardManager.getClipboard())

        // The error body's server_message is what the effect is expected to carry.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"result":"error","error":{"code":"404","server_message":"No such order"}}"""))
        val missing = SellDetailsViewModel(SavedStateHandle(mapOf("exchangeId" to "nope")), exchangeApi, BRClipboardManager)
        missing.onLoadData()
        assertEquals(PelbeNiaUiEffect.ShowError("No such order"), missing.awaitEffect())
        // After a failed load the state ends as Error, not Loading.
        assertEquals(SellDetailsContract.State.Error, missing.currentState)
    }
}
